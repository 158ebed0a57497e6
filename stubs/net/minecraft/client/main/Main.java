// Stand-in for Minecraft's client main: starts the stand-in game with the mods and plays a short session.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;
import java.nio.file.Path;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_2663;
import net.minecraft.class_310;

public class Main {
	public static void main(String[] args) throws InterruptedException {
		// Only --gameDir is read, defaulting to the working folder as Minecraft's does; its other
		// options are ignored.
		int at = java.util.Arrays.asList(args).indexOf("--gameDir");
		class_310 client = new class_310(Path.of(at < 0 ? "." : args[at + 1]));
		client.method_1521();
		client.joinWorld();
		class_1297 other = client.field_1687.add(new class_1297());
		for (int tick = 0; tick < 40; tick++) {
			client.tick();
			Thread.sleep(50);
		}
		client.networkHandler.method_11148(new class_2663(client.field_1724.id, (byte) 35));
		client.networkHandler.method_11148(new class_2663(other.id, (byte) 35));
		for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
			System.out.println(((ClothConfigScreen) api.getModConfigScreenFactory().create(null)).describe());
		}
	}
}

// Stand-in for Minecraft's MinecraftClient: starts the mods, runs queued tasks and then the end of
// each tick, reloads resources and holds the world joined.
package net.minecraft;

import java.nio.file.Path;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;

public class class_310 {
	private static class_310 instance;
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	public final class_3283 field_1715 = new class_3283();
	public class_638 field_1687;
	public class_746 field_1724;
	public class_634 networkHandler;
	public int reloads;

	public class_310(Path gameDir) {
		instance = this;
		FabricLoader loader = FabricLoader.getInstance();
		loader.gameDir = gameDir;
		loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}

	public static class_310 method_1551() {
		return instance;
	}

	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null; ) {
			task.run();
		}
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	/**
	 * Only counts and prints the pack ids; Minecraft's reload rebuilds resources asynchronously
	 * and returns a future.
	 */
	public void method_1521() {
		reloads++;
		System.out.println("Reloading resources, packs found: " + field_1715.method_29212().keySet());
	}

	public void joinWorld() {
		field_1687 = new class_638();
		field_1724 = field_1687.add(new class_746());
		networkHandler = new class_634(field_1687);
	}
}

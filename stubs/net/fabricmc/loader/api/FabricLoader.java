// Stand-in for Fabric Loader: the config folder, and the entry points that fabric.mod.json names.
package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.loader.impl.launch.MixinClassLoader;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	/**
	 * A plain settable field here, defaulting to the working folder; the real loader takes the
	 * game folder from the launcher.
	 */
	public Path gameDir = Path.of(".");

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		return gameDir.resolve("config");
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		try {
			for (JsonObject mod : MixinClassLoader.modJsons()) {
				JsonArray names = mod.getAsJsonObject("entrypoints").getAsJsonArray(key);
				for (JsonElement name : names == null ? new JsonArray() : names) {
					entrypoints.add(type.cast(FabricLoader.class.getClassLoader().loadClass(name.getAsString()).getConstructor().newInstance()));
				}
			}
		} catch (ReflectiveOperationException | IOException e) {
			throw new IllegalStateException("Could not create the " + key + " entry points", e);
		}
		return entrypoints;
	}
}

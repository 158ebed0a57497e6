// Stand-in for Fabric Loader: the config folder, and the entry points that fabric.mod.json names.
package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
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
			ClassLoader loader = FabricLoader.class.getClassLoader();
			for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
				try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					JsonArray names = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key);
					for (JsonElement name : names == null ? new JsonArray() : names) {
						entrypoints.add(type.cast(loader.loadClass(name.getAsString()).getConstructor().newInstance()));
					}
				}
			}
		} catch (ReflectiveOperationException | IOException e) {
			throw new IllegalStateException("Could not create the " + key + " entry points", e);
		}
		return entrypoints;
	}
}

// Stand-in for Fabric Loader's launcher: installed as the system class loader, it defines the game,
// the mods and their tests itself, weaving into them with the real Mixin the mixin configs that
// fabric.mod.json lists; Java and the libraries it leaves to its parent.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class MixinClassLoader extends ClassLoader {
	private static final String OWN = "(com\\.torravia|net\\.minecraft|net\\.fabricmc\\.(api|loader\\.api|fabric)|me\\.shedaniel|com\\.terraformersmc)\\..*";
	private IMixinTransformer transformer;

	public MixinClassLoader(ClassLoader parent) {
		super(parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (!name.matches(OWN)) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				byte[] bytes = transformer().transformClassBytes(name, name, MixinHostService.classBytes(name));
				loaded = defineClass(name, bytes, 0, bytes.length);
			}
			return loaded;
		}
	}

	private synchronized IMixinTransformer transformer() throws ClassNotFoundException {
		if (transformer == null) {
			System.setProperty("mixin.service", MixinHostService.class.getName());
			MixinBootstrap.init();
			// The side is fixed to client here; Fabric Loader sets it from the running
			// environment.
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			try {
				for (JsonObject mod : modJsons()) {
					// Each entry is read as a string; fabric.mod.json also allows an object naming
					// a config and its environment.
					for (JsonElement config : mod.getAsJsonArray("mixins")) {
						Mixins.addConfiguration(config.getAsString());
					}
				}
			} catch (IOException e) {
				throw new ClassNotFoundException("Could not read fabric.mod.json", e);
			}
			transformer = ((MixinHostService) MixinService.getService()).createTransformer();
		}
		return transformer;
	}

	/** Every fabric.mod.json on the class path. */
	public static List<JsonObject> modJsons() throws IOException {
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
			try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				mods.add(JsonParser.parseReader(reader).getAsJsonObject());
			}
		}
		return mods;
	}
}

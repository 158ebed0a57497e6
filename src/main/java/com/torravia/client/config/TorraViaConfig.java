/*
 * Client settings for self and others pops, held in one static instance and stored as
 * pretty-printed JSON in totem-sounds/client.json under the Fabric config directory. load may swap
 * the instance for a parsed copy and then normalize it. Other classes read the instance through
 * get and change its public fields, and save writes the current instance back.
 */
package com.torravia.client.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.torravia.TorraViaMod;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class TorraViaConfig {

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("totem-sounds").resolve("client.json");

	/**
	 * Keys missing from the file keep these initial values, since Gson builds the object through
	 * the implicit no-argument constructor.
	 */
	public TotemSoundMode selfMode = TotemSoundMode.DEFAULT;
	public String selfVanillaSoundId = "minecraft:entity.experience_orb.pickup";
	/** Multiplier applied to the sound’s default pitch (1.0 = unchanged). */
	public float selfPitch = 1.0f;

	public TotemSoundMode othersMode = TotemSoundMode.DEFAULT;
	public String othersVanillaSoundId = "minecraft:block.note_block.pling";
	public float othersPitch = 1.0f;

	private static TorraViaConfig instance = new TorraViaConfig();

	public static TorraViaConfig get() {
		return instance;
	}

	/**
	 * A missing file, an IOException, malformed JSON or a null parse result keeps the current
	 * instance. normalize runs in every case.
	 */
	public static void load() {
		try {
			Files.createDirectories(FILE.getParent());
			if (Files.isRegularFile(FILE)) {
				try (Reader reader = Files.newBufferedReader(FILE)) {
					TorraViaConfig loaded = GSON.fromJson(reader, TorraViaConfig.class);
					if (loaded != null) {
						instance = loaded;
					}
				}
			}
		} catch (IOException | JsonParseException e) {
			TorraViaMod.LOGGER.warn("Failed to load totem-sounds config", e);
		}
		instance.normalize();
	}

	public void normalize() {
		// Replaces nulls, such as those from explicit JSON nulls, with the field defaults so that
		// later switches and registry lookups get values.
		if (selfMode == null) {
			selfMode = TotemSoundMode.DEFAULT;
		}
		if (othersMode == null) {
			othersMode = TotemSoundMode.DEFAULT;
		}
		if (selfVanillaSoundId == null) {
			selfVanillaSoundId = "minecraft:entity.experience_orb.pickup";
		}
		if (othersVanillaSoundId == null) {
			othersVanillaSoundId = "minecraft:block.note_block.pling";
		}
		selfPitch = clampPitch(selfPitch);
		othersPitch = clampPitch(othersPitch);
	}

	private static float clampPitch(float pitch) {
		// Keeps pitch between 0.01 and 4, the same range the screen allows: NaN or -1 becomes
		// 0.01, and 5 becomes 4.
		if (Float.isNaN(pitch) || pitch < 0.01F) {
			return 0.01F;
		}
		if (pitch > 4F) {
			return 4F;
		}
		return pitch;
	}

	public static void save() {
		try {
			Files.createDirectories(FILE.getParent());
			try (Writer writer = Files.newBufferedWriter(FILE)) {
				GSON.toJson(instance, writer);
			}
		} catch (IOException e) {
			// The failure is logged and swallowed, so the caller cannot tell that the file was not
			// written.
			TorraViaMod.LOGGER.warn("Failed to save totem-sounds config", e);
		}
	}
}

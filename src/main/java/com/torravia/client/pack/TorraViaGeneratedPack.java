package com.torravia.client.pack;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torravia.TorraViaMod;
import com.torravia.client.config.TotemSoundMode;
import com.torravia.client.config.TorraViaConfig;
import com.torravia.client.util.TorraViaImportFolder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Stream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_155;
import net.minecraft.class_2561;
import net.minecraft.class_3259;
import net.minecraft.class_3264;
import net.minecraft.class_3288;
import net.minecraft.class_5352;
import net.minecraft.class_9224;
import net.minecraft.class_9225;

@Environment(EnvType.CLIENT)
public final class TorraViaGeneratedPack {
	public static final String PACK_ID = "totem_sounds/generated_ogg_pack";

	private static final long NO_FILE_STAMP = Long.MIN_VALUE;
	private static long lastSeenSelfImportStamp = NO_FILE_STAMP;
	private static long lastSeenOthersImportStamp = NO_FILE_STAMP;

	private static Path root() {
		return FabricLoader.getInstance().getConfigDir().resolve("totem-sounds").resolve("generated_pack");
	}

	public static Path importFolder() {
		return FabricLoader.getInstance().getConfigDir().resolve("totem-sounds").resolve("import");
	}

	public static void ensureImportFolder() {
		try {
			Files.createDirectories(importFolder());
		} catch (IOException e) {
			TorraViaMod.LOGGER.warn("Could not create totem-sounds import folder", e);
		}
	}

	/**
	 * Writes {@code pack.mcmeta}, {@code assets/totem_sounds/sounds.json}, and
	 * imported OGGs. Copies {@code *_custom.ogg} only when the matching slot is
	 * {@link TotemSoundMode#CUSTOM}.
	 */
	public static void syncFromConfig() {
		try {
			Path packRoot = root();
			Path assets = packRoot.resolve("assets").resolve("totem_sounds").resolve("sounds");
			Files.createDirectories(assets);

			writePackMcmeta(packRoot);
			writeSoundsJson(packRoot);

			TorraViaConfig config = TorraViaConfig.get();
			copyIfCustom(config.selfMode, TorraViaImportFolder.SELF_FILE, assets.resolve("self_custom.ogg"));
			copyIfCustom(config.othersMode, TorraViaImportFolder.OTHERS_FILE, assets.resolve("others_custom.ogg"));
		} catch (IOException e) {
			TorraViaMod.LOGGER.warn("Failed to sync generated resource pack for totem sounds", e);
		} finally {
			rememberImportStampsFromDisk();
		}
	}

	/**
	 * When a CUSTOM slot's import file changes on disk, copies it into the pack only
	 * (does not rewrite pack.mcmeta / sounds.json).
	 *
	 * @return true if a custom OGG was copied or a packed copy was removed this time
	 */
	public static boolean syncCustomOggsIfImportFilesChanged() {
		try {
			Path assets = root().resolve("assets").resolve("totem_sounds").resolve("sounds");
			Files.createDirectories(assets);

			TorraViaConfig config = TorraViaConfig.get();
			boolean updated = false;

			if (config.selfMode == TotemSoundMode.CUSTOM) {
				long stamp = importFileStamp(TorraViaImportFolder.SELF_FILE);
				if (stamp != lastSeenSelfImportStamp) {
					boolean packTouched = copyIfCustom(TotemSoundMode.CUSTOM, TorraViaImportFolder.SELF_FILE, assets.resolve("self_custom.ogg"));
					lastSeenSelfImportStamp = stamp;
					if (packTouched) {
						updated = true;
					}
				}
			} else {
				lastSeenSelfImportStamp = NO_FILE_STAMP;
			}

			if (config.othersMode == TotemSoundMode.CUSTOM) {
				long stamp = importFileStamp(TorraViaImportFolder.OTHERS_FILE);
				if (stamp != lastSeenOthersImportStamp) {
					boolean packTouched = copyIfCustom(TotemSoundMode.CUSTOM, TorraViaImportFolder.OTHERS_FILE, assets.resolve("others_custom.ogg"));
					lastSeenOthersImportStamp = stamp;
					if (packTouched) {
						updated = true;
					}
				}
			} else {
				lastSeenOthersImportStamp = NO_FILE_STAMP;
			}

			return updated;
		} catch (IOException e) {
			TorraViaMod.LOGGER.warn("Failed to hot-sync totem sound import files", e);
			return false;
		}
	}

	private static long importFileStamp(String fileName) throws IOException {
		Path src = importFolder().resolve(fileName);
		if (!Files.isRegularFile(src)) {
			return NO_FILE_STAMP;
		}
		return Files.getLastModifiedTime(src).toMillis();
	}

	private static void rememberImportStampsFromDisk() {
		try {
			lastSeenSelfImportStamp = importFileStamp(TorraViaImportFolder.SELF_FILE);
			lastSeenOthersImportStamp = importFileStamp(TorraViaImportFolder.OTHERS_FILE);
		} catch (IOException ignored) {
		}
	}

	/**
	 * @return true if a custom OGG was copied or a packed copy was removed
	 */
	private static boolean copyIfCustom(TotemSoundMode mode, String fileName, Path target) throws IOException {
		if (mode != TotemSoundMode.CUSTOM) {
			return Files.deleteIfExists(target);
		}
		Path src = importFolder().resolve(fileName);
		if (!Files.isRegularFile(src)) {
			boolean removed = Files.deleteIfExists(target);
			if (removed) {
				TorraViaMod.LOGGER.warn("Custom totem sound file missing, removed packed copy: {}", fileName);
			}
			return removed;
		}
		Files.copy(src, target, StandardCopyOption.REPLACE_EXISTING);
		return true;
	}

	private static void writePackMcmeta(Path packRoot) throws IOException {
		Path mcmeta = packRoot.resolve("pack.mcmeta");
		int major = class_155.method_16673().method_70592(class_3264.field_14188).comp_4416();
		JsonObject supported = new JsonObject();
		supported.addProperty("min_inclusive", major);
		supported.addProperty("max_inclusive", major);
		JsonArray arr = new JsonArray();
		arr.add(supported);
		JsonObject inner = new JsonObject();
		inner.addProperty("description", "Totem Sounds — imported OGG files (auto-managed; do not edit manually)");
		inner.add("supported_formats", arr);
		JsonObject root = new JsonObject();
		root.add("pack", inner);
		Files.writeString(mcmeta, root.toString(), StandardCharsets.UTF_8);
	}

	private static void writeSoundsJson(Path packRoot) throws IOException {
		JsonObject self = new JsonObject();
		JsonArray selfSounds = new JsonArray();
		JsonObject selfEntry = new JsonObject();
		selfEntry.addProperty("name", "totem_sounds:self_custom");
		selfEntry.addProperty("stream", false);
		selfSounds.add(selfEntry);
		self.add("sounds", selfSounds);

		JsonObject others = new JsonObject();
		JsonArray otherSounds = new JsonArray();
		JsonObject otherEntry = new JsonObject();
		otherEntry.addProperty("name", "totem_sounds:others_custom");
		otherEntry.addProperty("stream", false);
		otherSounds.add(otherEntry);
		others.add("sounds", otherSounds);

		JsonObject sounds = new JsonObject();
		sounds.add("self_custom", self);
		sounds.add("others_custom", others);

		Path path = packRoot.resolve("assets").resolve("totem_sounds").resolve("sounds.json");
		Files.createDirectories(path.getParent());
		Files.writeString(path, sounds.toString(), StandardCharsets.UTF_8);
	}

	public static List<String> listImportOggs() {
		try {
			ensureImportFolder();
			try (Stream<Path> stream = Files.list(importFolder())) {
				return stream
						.filter(Files::isRegularFile)
						.map(p -> p.getFileName().toString())
						.filter(s -> s.toLowerCase(Locale.ROOT).endsWith(".ogg"))
						.sorted()
						.toList();
			}
		} catch (IOException e) {
			return List.of();
		}
	}

	public static class_3288 tryCreatePack() {
		Path packRoot = root();
		if (!Files.isDirectory(packRoot)) {
			return null;
		}
		class_9224 location = new class_9224(PACK_ID, class_2561.method_43470("Totem Sounds (imported OGGs)"),
				class_5352.field_25348, Optional.empty());
		return class_3288.method_45275(location,
				new class_3259.class_8619(packRoot),
				class_3264.field_14188,
				new class_9225(true, class_3288.class_3289.field_14280, false));
	}
}

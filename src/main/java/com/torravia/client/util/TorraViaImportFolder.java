/*
 * Opens the folder where self.ogg and others.ogg are placed for TorraViaGeneratedPack to copy.
 * open first creates the folder, then tries an OS command chosen from os.name, then
 * java.awt.Desktop. If both fail, it logs the path and, when a player exists, shows it in chat.
 */
package com.torravia.client.util;

import com.torravia.TorraViaMod;
import com.torravia.client.pack.TorraViaGeneratedPack;

import java.awt.Desktop;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class TorraViaImportFolder {
	/**
	 * File names looked up inside the import folder for the self and others slots.
	 */
	public static final String SELF_FILE = "self.ogg";
	public static final String OTHERS_FILE = "others.ogg";

	private TorraViaImportFolder() {
	}

	public static void open() {
		Path dir = TorraViaGeneratedPack.importFolder();
		try {
			Files.createDirectories(dir);
		} catch (IOException e) {
			TorraViaMod.LOGGER.warn("Could not create import folder", e);
			reportFailure(null);
			return;
		}

		Path absolute = dir.toAbsolutePath();
		String pathStr = absolute.toString();

		// start only fails when the command cannot be launched. An opener that launches and then
		// fails still counts as success, so Desktop is skipped.
		if (tryProcessOpen(pathStr)) {
			return;
		}

		try {
			// When Desktop is unsupported, control falls through to reportFailure with the path.
			if (Desktop.isDesktopSupported()) {
				Desktop.getDesktop().open(absolute.toFile());
				return;
			}
		} catch (IOException e) {
			TorraViaMod.LOGGER.warn("Could not open import folder with Desktop", e);
		}

		reportFailure(pathStr);
	}

	private static boolean tryProcessOpen(String pathStr) {
		try {
			String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
			if (os.contains("win")) {
				new ProcessBuilder("explorer.exe", pathStr).start();
				return true;
			}
			if (os.contains("mac")) {
				new ProcessBuilder("open", pathStr).start();
				return true;
			}
			// Any OS name without win or mac, including an empty one, falls to xdg-open.
			new ProcessBuilder("xdg-open", pathStr).start();
			return true;
		} catch (IOException e) {
			TorraViaMod.LOGGER.debug("Process open failed, trying Desktop", e);
			return false;
		}
	}

	private static void reportFailure(String path) {
		class_310 mc = class_310.method_1551();
		if (path != null) {
			TorraViaMod.LOGGER.warn(
					"Could not open import folder automatically. Open it manually: {}", path);
		}
		// Without field_1724, only the log line remains. A null path means folder creation failed.
		if (mc.field_1724 != null) {
			if (path == null) {
				mc.field_1724.method_7353(class_2561.method_43470(
						"Could not create the sounds folder - see the game log."), false);
			} else {
				mc.field_1724.method_7353(class_2561.method_43470(
						"Could not open the folder automatically. Open this path yourself: " + path), false);
			}
		}
	}
}

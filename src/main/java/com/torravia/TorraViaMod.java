/*
 * Registers two sound events in onInitialize, each under the same id it plays (self_custom and
 * others_custom in the mod's namespace), and keeps them in static fields that client playback
 * reads. Its logger is named after the mod id and is shared by the config code.
 */
package com.torravia;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Main / common entrypoint. Registers custom sound events for both {@code .ogg} slots. */
public class TorraViaMod implements ModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger(TorraVia.MOD_ID);

	/**
	 * Both fields stay null until onInitialize has run.
	 */
	public static class_3414 CUSTOM_SELF;
	public static class_3414 CUSTOM_OTHERS;

	@Override
	public void onInitialize() {
		CUSTOM_SELF = class_2378.method_10230(
				class_7923.field_41172,
				TorraVia.id("self_custom"),
				class_3414.method_47908(TorraVia.id("self_custom")));
		CUSTOM_OTHERS = class_2378.method_10230(
				class_7923.field_41172,
				TorraVia.id("others_custom"),
				class_3414.method_47908(TorraVia.id("others_custom")));
	}
}

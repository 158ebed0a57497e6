/*
 * Totem sound source: fixed default, a registry id, or custom.
 */
package com.torravia.client.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum TotemSoundMode {
	DEFAULT,
	VANILLA,
	CUSTOM
}

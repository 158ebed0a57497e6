/*
 * Picks the sound and pitch for a totem pop on the client from the current config's self or others
 * settings. Both public methods treat the pop as self only when the popped entity's method_5667
 * value equals the client player's. A null entity or no client player falls to the others
 * settings. The default and vanilla paths always yield a sound, falling back to
 * class_3417.field_14931.
 */
package com.torravia.client.audio;

import com.torravia.TorraViaMod;
import com.torravia.client.config.TotemSoundMode;
import com.torravia.client.config.TorraViaConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public final class TorraViaPlayback {

	public static class_3414 resolveTotemSound(class_1297 poppedEntity) {
		TorraViaConfig c = TorraViaConfig.get();
		var clientPlayer = class_310.method_1551().field_1724;
		boolean self = clientPlayer != null
				&& poppedEntity != null
				&& poppedEntity.method_5667().equals(clientPlayer.method_5667());
		if (self) {
			return resolve(c.selfMode, c.selfVanillaSoundId, TorraViaMod.CUSTOM_SELF);
		}
		return resolve(c.othersMode, c.othersVanillaSoundId, TorraViaMod.CUSTOM_OTHERS);
	}

	public static float resolveTotemPitch(class_1297 poppedEntity, float vanillaPitch) {
		TorraViaConfig c = TorraViaConfig.get();
		var clientPlayer = class_310.method_1551().field_1724;
		boolean self = clientPlayer != null
				&& poppedEntity != null
				&& poppedEntity.method_5667().equals(clientPlayer.method_5667());
		float configured = self ? c.selfPitch : c.othersPitch;
		// The stored multiplier scales the incoming pitch, for example 1.5 times 1.2 gives 1.8.
		return configured * vanillaPitch;
	}

	private static class_3414 resolve(TotemSoundMode mode, String vanillaId, class_3414 customRegistered) {
		return switch (mode) {
			case DEFAULT -> class_3417.field_14931;
			case VANILLA -> resolveRegistrySound(vanillaId);
			case CUSTOM -> customRegistered;
		};
	}

	private static class_3414 resolveRegistrySound(String idStr) {
		if (idStr == null || idStr.isBlank()) {
			return class_3417.field_14931;
		}
		// Surrounding spaces are trimmed. A string that does not parse gives null here and takes
		// the fallback, as does a parsed id that is absent from the registry.
		class_2960 id = class_2960.method_12829(idStr.trim());
		if (id == null) {
			return class_3417.field_14931;
		}
		return class_7923.field_41172.method_10223(id).map(class_6880::comp_349).orElse(class_3417.field_14931);
	}
}

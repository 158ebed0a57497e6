/*
 * Starts the game once over a temporary folder that holds a client.json needing normalization and
 * both import OGG files, then checks what start-up left behind. The checks cover the two
 * registered custom sound events, the normalized config, the generated pack and pack discovery.
 * All tests share that folder and the config that TorraViaConfig.get() returns, so a test that
 * moves the pack folder puts it back in a finally block.
 */
package com.torravia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torravia.TorraVia;
import com.torravia.TorraViaMod;
import com.torravia.client.config.TorraViaConfig;
import com.torravia.client.config.TotemSoundMode;
import com.torravia.client.pack.TorraViaGeneratedPack;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import net.minecraft.class_310;
import net.minecraft.class_3283;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 1 to 3: the game starts with a config that needs normalizing and both import files present. */
class ClientStartTest {
	@TempDir
	static Path gameDir;
	static Path totemSounds;

	@BeforeAll
	static void start() throws IOException {
		totemSounds = gameDir.resolve("config/totem-sounds");
		Files.createDirectories(totemSounds.resolve("import"));
		// The null selfMode must become DEFAULT and selfPitch 9 must be clamped to 4, while
		// othersMode CUSTOM is kept.
		Files.writeString(totemSounds.resolve("client.json"), "{\"selfMode\": null, \"selfPitch\": 9, \"othersMode\": \"CUSTOM\"}");
		Files.writeString(totemSounds.resolve("import/self.ogg"), "self");
		Files.writeString(totemSounds.resolve("import/others.ogg"), "others");
		// Constructing the client runs start-up, so the files above must be written first.
		new class_310(gameDir);
	}

	@Test
	void mainEntryPointRegistersBothSoundEvents() {
		assertSame(TorraViaMod.CUSTOM_SELF, class_7923.field_41172.method_10223(TorraVia.id("self_custom")).orElseThrow().comp_349());
		assertSame(TorraViaMod.CUSTOM_OTHERS, class_7923.field_41172.method_10223(TorraVia.id("others_custom")).orElseThrow().comp_349());
	}

	@Test
	void clientStartLoadsNormalizedConfigAndWritesPackWithCustomSlotsOnly() throws IOException {
		TorraViaConfig config = TorraViaConfig.get();
		assertEquals(TotemSoundMode.DEFAULT, config.selfMode);
		assertEquals(4F, config.selfPitch);
		assertEquals(TotemSoundMode.CUSTOM, config.othersMode);
		Path pack = totemSounds.resolve("generated_pack");
		assertTrue(Files.readString(pack.resolve("pack.mcmeta")).contains("\"min_inclusive\":64"));
		assertTrue(Files.readString(pack.resolve("assets/totem_sounds/sounds.json")).contains("\"name\":\"totem_sounds:others_custom\""));
		assertEquals("others", Files.readString(pack.resolve("assets/totem_sounds/sounds/others_custom.ogg")));
		// import/self.ogg exists, but selfMode was normalized to DEFAULT, so only the CUSTOM
		// others slot is copied into the pack.
		assertFalse(Files.exists(pack.resolve("assets/totem_sounds/sounds/self_custom.ogg")));
	}

	@Test
	void packDiscoveryOffersGeneratedPackOnlyWhileItsFolderExists() throws IOException {
		assertEquals(Set.of("vanilla", TorraViaGeneratedPack.PACK_ID), new class_3283().method_29212().keySet());
		Path pack = totemSounds.resolve("generated_pack");
		Path aside = gameDir.resolve("aside");
		Files.move(pack, aside);
		try {
			assertEquals(Set.of("vanilla"), new class_3283().method_29212().keySet());
		} finally {
			// The folder is restored in finally so the pack assertions in the other tests, which
			// share this folder, still find it.
			Files.move(aside, pack);
		}
	}

	@Test
	void loadOfMalformedFileKeepsCurrentConfigAndStillNormalizes() throws IOException {
		Files.writeString(totemSounds.resolve("client.json"), "{\"selfMode\": \"CUSTOM\", \"selfPitch\": 1.5,");
		// The truncated JSON cannot be parsed, so load keeps this in-memory config. othersMode
		// stays CUSTOM from start-up, the file's CUSTOM and 1.5 are not applied, and the pitch of
		// 9 set here is still normalized to 4.
		TorraViaConfig.get().selfPitch = 9F;
		TorraViaConfig.load();
		assertEquals(TotemSoundMode.CUSTOM, TorraViaConfig.get().othersMode);
		assertEquals(4F, TorraViaConfig.get().selfPitch);
	}

	@Test
	void normalizeRestoresNullsAndClampsPitchIntoRange() {
		TorraViaConfig config = new TorraViaConfig();
		config.othersMode = null;
		config.selfVanillaSoundId = null;
		config.selfPitch = 0F;
		config.othersPitch = Float.NaN;
		config.normalize();
		assertEquals(TotemSoundMode.DEFAULT, config.othersMode);
		assertEquals("minecraft:entity.experience_orb.pickup", config.selfVanillaSoundId);
		// A pitch of 0 and a NaN pitch both end at the lower limit 0.01.
		assertEquals(0.01F, config.selfPitch);
		assertEquals(0.01F, config.othersPitch);
	}
}

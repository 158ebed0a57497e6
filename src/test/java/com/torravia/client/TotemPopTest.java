/*
 * Joins a world and adds one entity. It then feeds the client's network handler a class_2663
 * packet carrying an entity id and status byte 35, and reads back the last sound line the world
 * recorded. Both tests edit the shared config from TorraViaConfig.get() and set every field their
 * pops depend on.
 */
package com.torravia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.torravia.client.config.TorraViaConfig;
import com.torravia.client.config.TotemSoundMode;

import java.nio.file.Path;

import net.minecraft.class_1297;
import net.minecraft.class_2663;
import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 4: a totem pop received by the woven packet listener plays the configured sound and pitch. */
class TotemPopTest {
	private static final String TOTEM = "Playing minecraft:item.totem.use volume 1.0 pitch ";

	@TempDir
	static Path gameDir;
	static class_310 client;
	static class_1297 other;

	@BeforeAll
	static void joinWorld() {
		client = new class_310(gameDir);
		client.joinWorld();
		other = client.field_1687.add(new class_1297());
	}

	static String pop(int entityId) {
		client.networkHandler.method_11148(new class_2663(entityId, (byte) 35));
		return client.field_1687.lastPlayed;
	}

	@Test
	void popPlaysConfiguredSoundForSelfAndOthersAndVanillaForUnknownEntity() {
		TorraViaConfig config = TorraViaConfig.get();
		config.selfMode = TotemSoundMode.CUSTOM;
		config.selfPitch = 1.5F;
		config.othersMode = TotemSoundMode.VANILLA;
		config.othersVanillaSoundId = "minecraft:entity.player.levelup";
		config.othersPitch = 0.5F;
		assertEquals("Playing totem_sounds:self_custom volume 1.0 pitch 1.5", pop(client.field_1724.id));
		assertEquals("Playing minecraft:entity.player.levelup volume 1.0 pitch 0.5", pop(other.id));
		// An id of -1 matches no entity, so the totem sound plays at pitch 1.0 and both configured
		// pitches are ignored.
		assertEquals(TOTEM + "1.0", pop(-1));
		config.selfMode = TotemSoundMode.DEFAULT;
		// DEFAULT brings back the totem sound but keeps selfPitch, so the pitch stays 1.5.
		assertEquals(TOTEM + "1.5", pop(client.field_1724.id));
	}

	@Test
	void anotherInGameSoundFallsBackToTotemForBlankUnparsableOrUnknownIds() {
		TorraViaConfig config = TorraViaConfig.get();
		config.othersMode = TotemSoundMode.VANILLA;
		config.othersPitch = 1F;
		for (String id : new String[] {" ", "Not An Id!", "minecraft:no.such.sound"}) {
			config.othersVanillaSoundId = id;
			// Blank, unparsable and unknown ids all fall back to the totem sound; the id is passed
			// as the assertion message to show which case failed.
			assertEquals(TOTEM + "1.0", pop(other.id), id);
		}
		// Surrounding spaces are trimmed before the id is used, so this sound plays.
		config.othersVanillaSoundId = " minecraft:block.note_block.pling ";
		assertEquals("Playing minecraft:block.note_block.pling volume 1.0 pitch 1.0", pop(other.id));
	}
}

/*
 * Drives the client tick handler by hand with both modes set to CUSTOM. It checks when a changed
 * import file is copied into the generated pack and when a reload is requested. @Order matters
 * because the tests share the client, its reload counter and the timing the first test leaves
 * behind.
 */
package com.torravia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.torravia.client.config.TorraViaConfig;
import com.torravia.client.config.TotemSoundMode;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_310;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/** Job 5: the client tick handler watches the import folder for both CUSTOM slots. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ImportWatchTest {
	@TempDir
	static Path gameDir;
	static class_310 client;
	static Path importDir;
	static Path packed;

	@BeforeAll
	static void start() {
		client = new class_310(gameDir);
		TorraViaConfig.get().selfMode = TotemSoundMode.CUSTOM;
		TorraViaConfig.get().othersMode = TotemSoundMode.CUSTOM;
		importDir = gameDir.resolve("config/totem-sounds/import");
		packed = gameDir.resolve("config/totem-sounds/generated_pack/assets/totem_sounds/sounds");
	}

	static void ticks(int count) {
		for (int i = 0; i < count; i++) {
			client.tick();
		}
	}

	@Test
	@Order(1)
	void changeIsCopiedOnTenthTickAndReloadRequested() throws Exception {
		Files.writeString(importDir.resolve("self.ogg"), "self");
		// Nine ticks after the write nothing is copied; the copy happens on the tenth tick, and
		// the reload follows within the next ten.
		ticks(9);
		assertFalse(Files.exists(packed.resolve("self_custom.ogg")));
		ticks(1);
		assertEquals("self", Files.readString(packed.resolve("self_custom.ogg")));
		ticks(10);
		assertEquals(1, client.reloads);
	}

	@Test
	@Order(2)
	void changeInsideTheWindowIsRequestedOnceItHasPassed() throws Exception {
		Files.writeString(importDir.resolve("others.ogg"), "others");
		ticks(10);
		assertEquals("others", Files.readString(packed.resolve("others_custom.ogg")));
		ticks(10);
		assertEquals(1, client.reloads);
		// The second change's reload is held back: ten ticks after its copy the count is still 1,
		// and it reaches 2 only after this pause and 20 more ticks.
		Thread.sleep(750);
		ticks(20);
		assertEquals(2, client.reloads);
	}
}

/*
 * Opens the config screen the way Mod Menu would, through the first modmenu entry point, and works
 * it by setting entry values and pressing Save or the first row's button. It checks several
 * results. Save writes client.json, copies the import file and leads to a reload. Shown rows
 * follow the Sound type, an out-of-range pitch blocks Save, and the folder button reports problems
 * in chat. One client, folder and config singleton are shared.
 */
package com.torravia.client.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.FieldListEntry;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_4185;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 6 and 7: the screen that Mod Menu opens, its Save, and the Open sounds folder button. */
class ConfigScreenTest {
	@TempDir
	static Path gameDir;
	static class_310 client;
	static Path totemSounds;

	@BeforeAll
	static void start() throws IOException {
		client = new class_310(gameDir);
		client.joinWorld();
		totemSounds = gameDir.resolve("config/totem-sounds");
		// This relies on start-up having made the import folder, since Files.writeString creates
		// no parent folders.
		Files.writeString(totemSounds.resolve("import/self.ogg"), "self");
	}

	static ClothConfigScreen open() {
		ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
		return (ClothConfigScreen) api.getModConfigScreenFactory().create(null);
	}

	@SuppressWarnings("unchecked")
	static FieldListEntry<Object> field(ClothConfigScreen screen, String title) {
		// Takes the first row of the first category whose text starts with the title; a row's text
		// is its title, followed by ": " and its value when it has one.
		return (FieldListEntry<Object>) screen.categories.get(0).entries.stream()
				.filter(e -> e.toString().startsWith(title)).findFirst().orElseThrow();
	}

	static List<String> shownSelfPop(ClothConfigScreen screen) {
		// Cutting at the first colon leaves each shown row's title without its value.
		return screen.shownEntries(screen.categories.get(0)).stream().map(e -> e.toString().split(":")[0]).toList();
	}

	@Test
	void saveWritesConfigSyncsPackAndRequestsReload() throws IOException {
		ClothConfigScreen screen = open();
		field(screen, "Sound type").value = TotemSoundMode.CUSTOM;
		field(screen, "Pitch").value = 2.0;
		int reloads = client.reloads;
		assertTrue(screen.save());
		JsonObject saved = JsonParser.parseString(Files.readString(totemSounds.resolve("client.json"))).getAsJsonObject();
		assertEquals("CUSTOM", saved.get("selfMode").getAsString());
		assertEquals(2.0, saved.get("selfPitch").getAsDouble());
		assertEquals("self", Files.readString(totemSounds.resolve("generated_pack/assets/totem_sounds/sounds/self_custom.ogg")));
		// The reload is counted only once a tick has run after Save.
		client.tick();
		assertEquals(reloads + 1, client.reloads);
	}

	@Test
	void entriesShownFollowTheSoundType() {
		ClothConfigScreen screen = open();
		FieldListEntry<Object> mode = field(screen, "Sound type");
		mode.value = TotemSoundMode.DEFAULT;
		// Display requirements are checked every time rows are shown, so changing the mode value
		// alone changes the list. VANILLA adds the in-game sound row, and CUSTOM adds the self.ogg
		// hint instead.
		assertEquals(List.of("[Open sounds folder]", "Sound type", "Pitch", "OGG files found in your folder"), shownSelfPop(screen));
		mode.value = TotemSoundMode.VANILLA;
		assertTrue(shownSelfPop(screen).contains("Which in-game sound"));
		mode.value = TotemSoundMode.CUSTOM;
		assertEquals(List.of("[Open sounds folder]", "Sound type",
				"Save your file as self.ogg in the folder you opened above (only when My own sound files is selected).",
				"Pitch", "OGG files found in your folder"), shownSelfPop(screen));
	}

	@Test
	void pitchOutOfRangeRefusesSave() throws IOException {
		Path file = totemSounds.resolve("client.json");
		// Saving first gives client.json known content to compare against after the refused Save.
		TorraViaConfig.save();
		String before = Files.readString(file);
		ClothConfigScreen screen = open();
		field(screen, "Sound type").value = TotemSoundMode.VANILLA;
		// 5.0 is outside the pitch field's limits, so Save returns false without running any save
		// consumer: the file is unchanged and selfMode never becomes VANILLA.
		field(screen, "Pitch").value = 5.0;
		assertTrue(screen.getError().isPresent());
		assertFalse(screen.save());
		assertEquals(before, Files.readString(file));
		assertNotEquals(TotemSoundMode.VANILLA, TorraViaConfig.get().selfMode);
	}

	@Test
	void openSoundsFolderButtonTellsThePathInChatWhereNothingCanOpenIt() {
		ClothConfigScreen screen = open();
		screen.shownEntries(screen.categories.get(0));
		((class_4185) screen.categories.get(0).entries.get(0).method_25396().get(0)).method_25306();
		// Nothing can open a folder in this test run, so the button falls back to putting the
		// absolute import path in chat.
		assertEquals("Could not open the folder automatically. Open this path yourself: " + totemSounds.resolve("import").toAbsolutePath(),
				client.field_1724.lastMessage.string());
	}

	@Test
	void openSoundsFolderButtonTellsInChatThatTheFolderCannotBeCreated() throws IOException {
		Path importDir = totemSounds.resolve("import");
		Path aside = gameDir.resolve("aside");
		Files.move(importDir, aside);
		// A plain file at the import path makes creating the folder fail.
		Files.writeString(importDir, "a file where the folder should be");
		try {
			((class_4185) open().categories.get(0).entries.get(0).method_25396().get(0)).method_25306();
			assertEquals("Could not create the sounds folder - see the game log.", client.field_1724.lastMessage.string());
		} finally {
			// The folder is put back so the other tests still find import/self.ogg.
			Files.delete(importDir);
			Files.move(aside, importDir);
		}
	}
}

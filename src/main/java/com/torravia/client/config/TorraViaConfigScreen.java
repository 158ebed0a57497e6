/*
 * Builds the Cloth Config screen for the two pop settings, with one category each for self and
 * others that mirrors the config's fields. Entry values start from the config instance fetched at
 * build time, and each save consumer writes back into that same object. On save, the file is
 * written first and the generated pack is then resynced from config. After that, method_1521 is
 * queued on the client thread to reload resources.
 */
package com.torravia.client.config;

import com.torravia.client.pack.TorraViaGeneratedPack;

import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.api.Requirement;
import me.shedaniel.clothconfig2.gui.entries.EnumListEntry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class TorraViaConfigScreen {

	private TorraViaConfigScreen() {}

	private static class_2561 modeButtonText(TotemSoundMode mode) {
		// Labels each mode on the selector. The switch covers all three constants, so adding a
		// constant to TotemSoundMode breaks compilation until it is handled here.
		return switch (mode) {
			case DEFAULT -> class_2561.method_43470("Normal totem pop");
			case VANILLA -> class_2561.method_43470("Another in-game sound");
			case CUSTOM -> class_2561.method_43470("My own sound files");
		};
	}

	public static class_437 create(class_437 parent) {
		TorraViaConfig c = TorraViaConfig.get();
		ConfigBuilder builder = ConfigBuilder.create()
				.setParentScreen(parent)
				.setTitle(class_2561.method_43470("Totem sounds"))
				.setSavingRunnable(() -> {
					// The reload is queued last, after the file write and the pack sync have both
					// run.
					TorraViaConfig.save();
					TorraViaGeneratedPack.syncFromConfig();
					class_310 mc = class_310.method_1551();
					mc.execute(mc::method_1521);
				});

		ConfigEntryBuilder eb = builder.entryBuilder();

		class_2561 vanillaSoundTooltip = class_2561.method_43470(
				"Paste a sound id from Minecraft.\n"
						+ "Examples: minecraft:item.totem.use (real totem), minecraft:entity.player.levelup\n"
						+ "Search the web for \"Minecraft Java sound list\" if you need ideas."
		);
		class_2561 pitchTooltip = class_2561.method_43470(
				"1.0 is normal. Higher sounds sharper, lower sounds deeper.\n"
						+ "This stacks with the usual pitch for that sound."
		);

		ConfigCategory self = builder.getOrCreateCategory(class_2561.method_43470("Self Pop"));
		// The folder button appears only in Self Pop, and the Others description points back to
		// it.
		self.addEntry(new OpenFolderListEntry());
		// Kept in a variable because the id field and the custom-file note below show only while
		// this selector's current value matches. The name provider casts its argument back to
		// TotemSoundMode to pick the label.
		EnumListEntry<TotemSoundMode> selfMode = eb.startEnumSelector(class_2561.method_43470("Sound type"), TotemSoundMode.class, c.selfMode)
				.setDefaultValue(TotemSoundMode.DEFAULT)
				.setEnumNameProvider(mode -> modeButtonText((TotemSoundMode) mode))
				.setSaveConsumer(v -> c.selfMode = v)
				.build();
		self.addEntry(selfMode);

		self.addEntry(eb.startStrField(class_2561.method_43470("Which in-game sound"), c.selfVanillaSoundId)
				.setDefaultValue("minecraft:entity.experience_orb.pickup")
				.setTooltip(vanillaSoundTooltip)
				.setSaveConsumer(s -> c.selfVanillaSoundId = s)
				.setDisplayRequirement(Requirement.isValue(selfMode, TotemSoundMode.VANILLA))
				.build());

		self.addEntry(eb.startTextDescription(class_2561.method_43470(
				"Save your file as self.ogg in the folder you opened above (only when My own sound files is selected)."))
				.setDisplayRequirement(Requirement.isValue(selfMode, TotemSoundMode.CUSTOM))
				.build());

		// The field edits a double whose bounds match clampPitch, and floatValue narrows the saved
		// value into the float config field.
		self.addEntry(eb.startDoubleField(class_2561.method_43470("Pitch"), c.selfPitch)
				.setDefaultValue(1.0D)
				.setMin(0.01D)
				.setMax(4.0D)
				.setTooltip(pitchTooltip)
				.setSaveConsumer(v -> c.selfPitch = v.floatValue())
				.build());

		ConfigCategory others = builder.getOrCreateCategory(class_2561.method_43470("Others Pop"));
		others.addEntry(eb.startTextDescription(class_2561.method_43470(
						"Same folder as Self Pop. Open sounds folder there, then add self.ogg for your pop and others.ogg for other players."))
				.build());
		EnumListEntry<TotemSoundMode> othersMode = eb.startEnumSelector(class_2561.method_43470("Sound type"), TotemSoundMode.class, c.othersMode)
				.setDefaultValue(TotemSoundMode.DEFAULT)
				.setEnumNameProvider(mode -> modeButtonText((TotemSoundMode) mode))
				.setSaveConsumer(v -> c.othersMode = v)
				.build();
		others.addEntry(othersMode);

		// Shares the tooltip built above. The id string is saved as typed, untrimmed, and is
		// resolved only at playback.
		others.addEntry(eb.startStrField(class_2561.method_43470("Which in-game sound"), c.othersVanillaSoundId)
				.setDefaultValue("minecraft:block.note_block.pling")
				.setTooltip(vanillaSoundTooltip)
				.setSaveConsumer(s -> c.othersVanillaSoundId = s)
				.setDisplayRequirement(Requirement.isValue(othersMode, TotemSoundMode.VANILLA))
				.build());

		others.addEntry(eb.startTextDescription(class_2561.method_43470(
				"Save your file as others.ogg in that same folder (only when My own sound files is selected)."))
				.setDisplayRequirement(Requirement.isValue(othersMode, TotemSoundMode.CUSTOM))
				.build());

		others.addEntry(eb.startDoubleField(class_2561.method_43470("Pitch"), c.othersPitch)
				.setDefaultValue(1.0D)
				.setMin(0.01D)
				.setMax(4.0D)
				.setTooltip(pitchTooltip)
				.setSaveConsumer(v -> c.othersPitch = v.floatValue())
				.build());

		// The folder listing is read once, when the screen is built, so files added while the
		// screen is open are not listed until it is reopened. The note goes at the end of Self Pop
		// only when at least one file is found.
		List<String> oggs = TorraViaGeneratedPack.listImportOggs();
		if (!oggs.isEmpty()) {
			self.addEntry(eb.startTextDescription(class_2561.method_43470("OGG files found in your folder: " + String.join(", ", oggs)))
					.build());
		}

		return builder.build();
	}
}

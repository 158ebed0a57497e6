// Stand-in for Cloth Config's ConfigEntryBuilder: the field builders the mod uses.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.gui.entries.EnumListEntry;
import me.shedaniel.clothconfig2.gui.entries.FieldBuilder;
import me.shedaniel.clothconfig2.gui.entries.FieldListEntry;
import net.minecraft.class_2561;

public class ConfigEntryBuilder {
	/**
	 * The enum class is ignored here; Cloth Config uses it to get the selector's constants.
	 */
	public <T extends Enum<?>> FieldBuilder<T, EnumListEntry<T>> startEnumSelector(class_2561 title, Class<T> type, T value) {
		return new FieldBuilder<>(new EnumListEntry<>(title, value));
	}

	public FieldBuilder<String, FieldListEntry<String>> startStrField(class_2561 title, String value) {
		return new FieldBuilder<>(new FieldListEntry<>(title, value));
	}

	public FieldBuilder<Double, FieldListEntry<Double>> startDoubleField(class_2561 title, double value) {
		return new FieldBuilder<>(new FieldListEntry<>(title, value));
	}

	public FieldBuilder<Void, FieldListEntry<Void>> startTextDescription(class_2561 text) {
		return new FieldBuilder<>(new FieldListEntry<>(text, null));
	}
}

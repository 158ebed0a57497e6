// Stand-in for Cloth Config's EnumListEntry: an enum value shown by its name provider.
package me.shedaniel.clothconfig2.gui.entries;

import net.minecraft.class_2561;

public class EnumListEntry<T extends Enum<?>> extends FieldListEntry<T> {
	public EnumListEntry(class_2561 fieldName, T value) {
		super(fieldName, value);
	}
}

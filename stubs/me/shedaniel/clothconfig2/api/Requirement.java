// Stand-in for Cloth Config's Requirement: a condition on other entries.
package me.shedaniel.clothconfig2.api;

import java.util.Objects;
import me.shedaniel.clothconfig2.gui.entries.TooltipListEntry;

@FunctionalInterface
public interface Requirement {
	boolean check();

	static <T> Requirement isValue(TooltipListEntry<T> entry, T value) {
		return () -> Objects.equals(entry.getValue(), value);
	}
}

// Stand-in for Cloth Config's TooltipListEntry: a titled row of the config screen, shown while its
// display requirement holds.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;
import me.shedaniel.clothconfig2.api.Requirement;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_6379;

public abstract class TooltipListEntry<T> {
	private final class_2561 fieldName;
	Supplier<Optional<class_2561[]>> tooltipSupplier;
	Requirement displayRequirement;

	/**
	 * requiresRestart is dropped here; Cloth Config keeps it.
	 */
	protected TooltipListEntry(class_2561 fieldName, Supplier<Optional<class_2561[]>> tooltipSupplier, boolean requiresRestart) {
		this.fieldName = fieldName;
		this.tooltipSupplier = tooltipSupplier;
	}

	/**
	 * Draws nothing in this stub, whereas Cloth Config's entries draw their row.
	 */
	public void render(class_332 graphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean isHovered, float delta) {
	}

	public boolean isEditable() {
		return true;
	}

	public abstract List<? extends class_364> method_25396();

	public abstract List<? extends class_6379> narratables();

	public abstract T getValue();

	public abstract Optional<T> getDefaultValue();

	public boolean isEdited() {
		return false;
	}

	public int getItemHeight() {
		return 24;
	}

	public boolean isDisplayed() {
		return displayRequirement == null || displayRequirement.check();
	}

	public Optional<class_2561> getError() {
		return Optional.empty();
	}

	public void save() {
	}

	@Override
	public String toString() {
		return fieldName + String.join("", method_25396().stream().map(Object::toString).toList());
	}
}

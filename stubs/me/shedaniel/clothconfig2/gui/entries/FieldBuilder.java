// Stand-in for Cloth Config's field builders: each setter fills the entry that build() returns.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import me.shedaniel.clothconfig2.api.Requirement;
import net.minecraft.class_2561;

public class FieldBuilder<T, E extends FieldListEntry<T>> {
	private final E entry;

	/**
	 * Setters fill one entry made up front, and build() returns it; Cloth Config's builders create
	 * the entry in build().
	 */
	public FieldBuilder(E entry) {
		this.entry = entry;
	}

	public FieldBuilder<T, E> setDefaultValue(T defaultValue) {
		entry.defaultValue = defaultValue;
		return this;
	}

	@SuppressWarnings("rawtypes")
	public FieldBuilder<T, E> setEnumNameProvider(Function<Enum, class_2561> nameProvider) {
		entry.nameProvider = v -> nameProvider.apply((Enum) v);
		return this;
	}

	public FieldBuilder<T, E> setSaveConsumer(Consumer<T> saveConsumer) {
		entry.saveConsumer = saveConsumer;
		return this;
	}

	public FieldBuilder<T, E> setTooltip(class_2561... tooltip) {
		entry.tooltipSupplier = () -> Optional.of(tooltip);
		return this;
	}

	public FieldBuilder<T, E> setDisplayRequirement(Requirement requirement) {
		entry.displayRequirement = requirement;
		return this;
	}

	public FieldBuilder<T, E> setMin(double min) {
		entry.min = min;
		return this;
	}

	public FieldBuilder<T, E> setMax(double max) {
		entry.max = max;
		return this;
	}

	public E build() {
		return entry;
	}
}

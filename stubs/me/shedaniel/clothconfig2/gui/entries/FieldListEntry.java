// Stand-in for Cloth Config's value entries (text, number and description rows): a value that the
// player edits, its default, the limits of a number and the consumer that saves it.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.class_2561;
import net.minecraft.class_364;
import net.minecraft.class_6379;

public class FieldListEntry<T> extends TooltipListEntry<T> {
	public T value;
	T defaultValue;
	Consumer<T> saveConsumer;
	Function<T, class_2561> nameProvider = v -> class_2561.method_43470(String.valueOf(v));
	double min = Double.NEGATIVE_INFINITY;
	double max = Double.POSITIVE_INFINITY;

	public FieldListEntry(class_2561 fieldName, T value) {
		super(fieldName, null, false);
		this.value = value;
	}

	/**
	 * No child widgets here, unlike Cloth Config's text and number rows, which list their text
	 * field and reset button.
	 */
	@Override
	public List<? extends class_364> method_25396() {
		return List.of();
	}

	@Override
	public List<? extends class_6379> narratables() {
		return List.of();
	}

	@Override
	public T getValue() {
		return value;
	}

	@Override
	public Optional<T> getDefaultValue() {
		return Optional.ofNullable(defaultValue);
	}

	@Override
	public Optional<class_2561> getError() {
		if (value instanceof Number number && !(number.doubleValue() >= min && number.doubleValue() <= max)) {
			return Optional.of(class_2561.method_43470("Value must be between " + min + " and " + max));
		}
		return Optional.empty();
	}

	@Override
	public void save() {
		if (saveConsumer != null) {
			saveConsumer.accept(value);
		}
	}

	@Override
	public String toString() {
		return value == null ? super.toString() : super.toString() + ": " + nameProvider.apply(value);
	}
}

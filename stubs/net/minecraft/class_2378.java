// Stand-in for Minecraft's Registry: values by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> {
	private final Map<class_2960, T> values = new LinkedHashMap<>();

	public static <T> T method_10230(class_2378<? super T> registry, class_2960 id, T value) {
		if (registry.values.putIfAbsent(id, value) != null) {
			throw new IllegalStateException("Already registered: " + id);
		}
		return value;
	}

	/**
	 * A fresh holder per lookup; Minecraft returns its stored entry.
	 */
	public Optional<class_6880<T>> method_10223(class_2960 id) {
		return Optional.ofNullable(values.get(id)).map(class_6880::new);
	}
}

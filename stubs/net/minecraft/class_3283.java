// Stand-in for Minecraft's ResourcePackManager: discovery finds the game's own pack.
package net.minecraft;

import com.google.common.collect.ImmutableMap;
import java.util.Map;
import java.util.Optional;

public class class_3283 {
	public Map<String, class_3288> method_29212() {
		// Only vanilla, with no pack factory; Minecraft also asks its registered providers.
		class_9224 vanilla = new class_9224("vanilla", class_2561.method_43470("Default"), class_5352.field_25347, Optional.empty());
		return ImmutableMap.of("vanilla", class_3288.method_45275(vanilla, null, class_3264.field_14188, new class_9225(true, class_3288.class_3289.field_14281, true)));
	}
}

// Stand-in for Minecraft's built-in registries: the sound events, holding a few vanilla sounds.
package net.minecraft;

import java.util.List;

public final class class_7923 {
	public static final class_2378<class_3414> field_41172 = new class_2378<>();

	static {
		for (String path : List.of("item.totem.use", "entity.experience_orb.pickup", "block.note_block.pling", "entity.player.levelup")) {
			class_2960 id = class_2960.method_60655("minecraft", path);
			class_2378.method_10230(field_41172, id, class_3414.method_47908(id));
		}
	}
}

// Stand-in for Minecraft's SoundEvents: the totem pop sound.
package net.minecraft;

public final class class_3417 {
	public static final class_3414 field_14931 = class_7923.field_41172.method_10223(class_2960.method_60655("minecraft", "item.totem.use")).orElseThrow().comp_349();
}

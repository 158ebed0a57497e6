// Stand-in for Minecraft's ClientPlayNetworkHandler: entity status 35, the totem pop, plays the totem sound.
package net.minecraft;

public class class_634 {
	private final class_638 field_3699;
	private final class_702 particles = new class_702();

	public class_634(class_638 level) {
		this.field_3699 = level;
	}

	/**
	 * The totem's particles start first, then its sound. Positions are not modelled here, so the
	 * sound plays at the origin, known entity or not.
	 */
	public void method_11148(class_2663 packet) {
		if (packet.status() == 35) {
			particles.method_3051(packet.method_11469(field_3699), class_2394.TOTEM_OF_UNDYING, 30);
			field_3699.method_8486(0, 0, 0, class_3417.field_14931, class_3419.field_15248, 1.0F, 1.0F, false);
		}
	}
}

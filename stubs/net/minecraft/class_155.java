// Stand-in for Minecraft's SharedConstants: the game version and its pack formats.
package net.minecraft;

public final class class_155 {
	public record class_11555(int comp_4416) {
	}

	public static class_155 method_16673() {
		return new class_155();
	}

	public class_11555 method_70592(class_3264 type) {
		return new class_11555(type == class_3264.field_14188 ? 64 : 81);
	}
}

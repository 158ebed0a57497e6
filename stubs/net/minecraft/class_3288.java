// Stand-in for Minecraft's ResourcePackProfile: a discovered pack.
package net.minecraft;

public record class_3288(class_9224 info, class_3259.class_8619 factory, class_3264 type, class_9225 position) {
	public enum class_3289 {
		field_14280, field_14281
	}

	public static class_3288 method_45275(class_9224 info, class_3259.class_8619 factory, class_3264 type, class_9225 position) {
		return new class_3288(info, factory, type, position);
	}

	public String method_14463() {
		return info.id();
	}
}

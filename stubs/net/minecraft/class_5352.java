// Stand-in for Minecraft's ResourcePackSource.
package net.minecraft;

public enum class_5352 {
	field_25347, field_25348
}

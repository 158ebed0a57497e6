// Stand-in for Minecraft's DirectoryResourcePack, with its factory for a pack folder.
package net.minecraft;

import java.nio.file.Path;

public class class_3259 {
	public record class_8619(Path root) {
	}
}

// Stand-in for Minecraft's Selectable (a narratable element).
package net.minecraft;

public interface class_6379 {
}

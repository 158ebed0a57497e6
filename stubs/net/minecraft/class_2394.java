// Stand-in for Minecraft's ParticleEffect: what a particle emitter sends out.
package net.minecraft;

public interface class_2394 {
	class_2394 TOTEM_OF_UNDYING = new class_2394() {};
}

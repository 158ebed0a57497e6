// Stand-in for Minecraft's ParticleManager: particles are not drawn here, so an emitter does nothing.
package net.minecraft;

public class class_702 {
	public void method_3051(class_1297 entity, class_2394 effect, int maxAge) {
	}
}

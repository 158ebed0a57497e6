// Stand-in for Minecraft's EntityStatusS2CPacket: an entity id and a status byte.
package net.minecraft;

public record class_2663(int entityId, byte status) {
	public class_1297 method_11469(class_638 level) {
		return level.method_8469(entityId);
	}
}

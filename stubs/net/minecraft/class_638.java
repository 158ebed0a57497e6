// Stand-in for Minecraft's ClientWorld: its entities by id, and each sound it plays printed.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_638 {
	private final Map<Integer, class_1297> entities = new HashMap<>();
	public String lastPlayed;

	public <E extends class_1297> E add(E entity) {
		entities.put(entity.id, entity);
		return entity;
	}

	public class_1297 method_8469(int id) {
		return entities.get(id);
	}

	public void method_8486(double x, double y, double z, class_3414 sound, class_3419 source, float volume, float pitch, boolean useDistance) {
		System.out.println(lastPlayed = "Playing " + sound.id() + " volume " + volume + " pitch " + pitch);
	}
}

// Stand-in for Minecraft's Entity: a network id and a UUID.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class class_1297 {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	public final int id = NEXT_ID.incrementAndGet();
	private final UUID uuid = UUID.randomUUID();

	public UUID method_5667() {
		return uuid;
	}
}

// Stand-in for Minecraft's ClientPlayerEntity: the local player, whose chat the host prints.
package net.minecraft;

public class class_746 extends class_1297 {
	public class_2561 lastMessage;

	/**
	 * The overlay flag is ignored here. The game shows overlay text above the hotbar, not in chat.
	 */
	public void method_7353(class_2561 message, boolean overlay) {
		System.out.println("[Chat] " + (lastMessage = message));
	}
}

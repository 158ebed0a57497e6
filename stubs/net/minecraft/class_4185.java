// Stand-in for Minecraft's ButtonWidget, its own builder: layout is not modelled, and a press runs
// its action while the button is active.
package net.minecraft;

public class class_4185 implements class_364, class_6379 {
	public interface class_4241 {
		void onPress(class_4185 button);
	}

	private final class_2561 message;
	private final class_4241 onPress;
	public boolean field_22763 = true;

	private class_4185(class_2561 message, class_4241 onPress) {
		this.message = message;
		this.onPress = onPress;
	}

	public static class_4185 method_46430(class_2561 message, class_4241 onPress) {
		return new class_4185(message, onPress);
	}

	public class_4185 method_46434(int x, int y, int width, int height) {
		return this;
	}

	public class_4185 method_46431() {
		return this;
	}

	public void method_46421(int x) {
	}

	public void method_46419(int y) {
	}

	public void method_25358(int width) {
	}

	public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
	}

	public void method_25306() {
		// Unlike here, the game's onPress runs the action even while the button is inactive.
		if (field_22763) {
			onPress.onPress(this);
		}
	}

	@Override
	public String toString() {
		return "[" + message + "]";
	}
}

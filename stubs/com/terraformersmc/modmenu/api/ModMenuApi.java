// Stand-in for Mod Menu's entry point type: its config button opens the screen this factory makes.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
	default ConfigScreenFactory<?> getModConfigScreenFactory() {
		return parent -> null;
	}
}

/*
 * Hooks into the Mod Menu API so that the config button for this mod opens the screen built by
 * TorraViaConfigScreen.create, which is supplied as the factory by method reference.
 */
package com.torravia.client.integration;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;
import com.torravia.client.config.TorraViaConfigScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class TorraViaModMenuApi implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return TorraViaConfigScreen::create;
    }
}

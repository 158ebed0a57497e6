/*
 * Holds the mod id and turns a path into an identifier in that namespace; it cannot be
 * instantiated.
 */
package com.torravia;

import net.minecraft.class_2960;

public final class TorraVia {
    public static final String MOD_ID = "totem_sounds";

    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    private TorraVia() {}
}

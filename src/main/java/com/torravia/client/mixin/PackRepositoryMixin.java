/*
 * After method_29212 of class_3283 returns its map of packs keyed by id, adds the pack from
 * TorraViaGeneratedPack.tryCreatePack when one exists. It then sets the return value to a new
 * immutable map.
 */
package com.torravia.client.mixin;

import com.google.common.collect.ImmutableMap;
import com.torravia.client.pack.TorraViaGeneratedPack;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3283;
import net.minecraft.class_3288;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_3283.class)
public class PackRepositoryMixin {
    @Inject(method = "method_29212", at = @At("RETURN"), cancellable = true)
    private void totem_sounds$injectGeneratedPack(CallbackInfoReturnable<Map<String, class_3288>> cir) {
        class_3288 pack = TorraViaGeneratedPack.tryCreatePack();
        if (pack == null) {
            return;
        }
        // The result is copied into a HashMap before adding. Because put replaces any entry with
        // the same method_14463 key, the pack never appears twice.
        Map<String, class_3288> merged = new HashMap<>(cir.getReturnValue());
        merged.put(pack.method_14463(), pack);
        cir.setReturnValue(ImmutableMap.copyOf(merged));
    }
}

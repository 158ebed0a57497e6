/*
 * Redirects the one method_8486 sound call inside class_634's method_11148 that follows the
 * method_3051 call (the slice starts there), so the sound and pitch come from TorraViaPlayback.
 * The entity is found from the incoming packet through the shadowed field_3699. When that lookup
 * gives null, the original sound and pitch pass through unchanged.
 */
package com.torravia.client.mixin;

import com.torravia.client.audio.TorraViaPlayback;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_2663;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_634;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.Slice;

@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public abstract class ClientPacketListenerMixin {
    /**
     * Shadowed so the handler can hand this same class_638 instance to packet.method_11469 for the
     * entity lookup.
     */
    @Shadow
    @Final
    private class_638 field_3699;

    /**
     * Replaces the totem pop sound (and pitch) played after the totem particle
     * emitter with the configured one; falls back to vanilla when the entity is unknown.
     */
    @Redirect(
            method = "method_11148",
            slice = @Slice(from = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_702;method_3051(Lnet/minecraft/class_1297;Lnet/minecraft/class_2394;I)V")),
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_638;method_8486(DDDLnet/minecraft/class_3414;Lnet/minecraft/class_3419;FFZ)V"))
    private void totem_sounds$replaceTotemPopSound(class_638 instance, double x, double y, double z,
            class_3414 vanillaTotem, class_3419 source, float volume, float vanillaPitch, boolean useDistance, class_2663 packet) {
        // The packet is the handler method's own argument, added after the redirected call's
        // parameters, which Redirect allows as a way to capture the target method's arguments.
        class_1297 entity = packet.method_11469(this.field_3699);
        class_3414 toPlay = entity == null ? vanillaTotem : TorraViaPlayback.resolveTotemSound(entity);
        float pitchOut = entity == null ? vanillaPitch : TorraViaPlayback.resolveTotemPitch(entity, vanillaPitch);
        // Only the sound and pitch change. Position, source, volume and the distance flag stay as
        // passed, and the call still goes to the original instance.
        instance.method_8486(x, y, z, toPlay, source, volume, pitchOut, useDistance);
    }
}

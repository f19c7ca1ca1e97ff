package net.evvivan.anima.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.evvivan.anima.client.AnimaRenderTypes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Hooks the vanilla living-entity renderer so its mobs switch to the ghost render type while a
 * soul entry exists.
 */
@Mixin(LivingEntityRenderer.class)
public abstract class LivingEntityRendererMixin extends EntityRenderer<LivingEntity> {
    private LivingEntityRendererMixin(EntityRendererProvider.Context context) {
        super(context);
    }

    @ModifyReturnValue(method = "getRenderType", at = @At("RETURN"))
    private RenderType getRenderType(RenderType original, LivingEntity livingEntity, boolean bodyVisible,
                                     boolean translucent, boolean glowing) {
        // The lambda ignores its argument and uses livingEntity, which is the same entity passed
        // for the lookup. Invisible mobs (null) and the outline pass keep the original.
        return bodyVisible || translucent ? AnimaRenderTypes.getRenderTypeForEntity(original, livingEntity, entity -> getTextureLocation(livingEntity)) : original;
    }
}

/*
 * Hooks GeckoLib's entity renderer so the render type it picks is passed through AnimaRenderTypes,
 * which swaps in the ghost type for mobs recorded as souls. The shadowed getTextureLocation gives
 * the lambda the renderer's own texture lookup, so the ghost type samples the same texture the mob
 * would normally use.
 */
package net.evvivan.anima.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.evvivan.anima.client.AnimaRenderTypes;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

@Mixin(GeoEntityRenderer.class)
public abstract class GeckolibEntityRendererMixin<T extends Entity> extends EntityRenderer<T> {
    private GeckolibEntityRendererMixin(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    @Shadow
    public abstract ResourceLocation getTextureLocation(T animatable);

    @SuppressWarnings("unchecked")
    @ModifyReturnValue(method = "getRenderType", at = @At("RETURN"))
    private RenderType getRenderType(RenderType original, T animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick){
        // Here the animatable is the entity itself; the unchecked cast back to T holds because the
        // lambda only receives the animatable passed in.
        return AnimaRenderTypes.getRenderTypeForEntity(original, animatable, entity -> getTextureLocation((T) entity));
    }
}

/*
 * Applies the same render-type hook to GeckoLib's replaced-entity renderer. There the animatable
 * is a separate object from the entity being drawn, so the shadowed currentEntity field supplies
 * the entity whose id is looked up. The soul check and texture lookup both run against that
 * entity, and mobs without a soul entry keep the original render type.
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

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoReplacedEntityRenderer;

@Mixin(GeoReplacedEntityRenderer.class)
public abstract class GeckolibReplacedEntityRendererMixin<T extends GeoAnimatable, Y extends Entity> extends EntityRenderer<Y> {

    /**
     * Reads the target renderer's field holding the entity currently being drawn.
     */
    @Shadow Entity currentEntity;

    private GeckolibReplacedEntityRendererMixin(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    @Shadow
    public abstract ResourceLocation getTextureLocation(Y entity);

    @SuppressWarnings("unchecked")
    @ModifyReturnValue(method = "getRenderType", at = @At("RETURN"))
    private RenderType getRenderType(RenderType original, T animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick){
        // currentEntity is used instead of animatable because souls are keyed by entity id; the
        // cast to Y holds since the lambda only receives currentEntity.
        return AnimaRenderTypes.getRenderTypeForEntity(original, currentEntity, entity -> getTextureLocation((Y) entity));
    }
}

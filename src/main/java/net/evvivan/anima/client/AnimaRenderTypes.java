/*
 * Builds the translucent ghost render type that replaces a dead mob's normal one, and feeds its
 * shader per-entity uniforms. The shader is loaded during RegisterShadersEvent into GHOST.shader,
 * and render types reach it lazily through the shader state supplier. getRenderTypeForEntity keeps
 * the original type for mobs without a soul entry. For souls it returns a new wrapper whose setup
 * writes uniforms and then applies the cached ghost type for the texture, and whose clear runs
 * that same cached type's clear.
 */
package net.evvivan.anima.client;

import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RegisterShadersEvent;
import net.evvivan.anima.Anima;

/**
 * Extends RenderType to reach its protected constructor and state shards such as
 * TRANSLUCENT_TRANSPARENCY.
 */
public class AnimaRenderTypes extends RenderType {

    public static final ShaderRenderType GHOST = new ShaderRenderType(
            "ghost",
            DefaultVertexFormat.NEW_ENTITY,
            (textures, renderType) -> {
                CompositeState compState = CompositeState.builder()
                    .setShaderState(renderType.shaderState)
                    .setTextureState(new FixedMultiTextureStateShard(textures))
                    .setTransparencyState(TRANSLUCENT_TRANSPARENCY)
                    .createCompositeState(false);
                // Named "anima_ghost", drawn as quads with a 256-byte buffer, no crumbling and no
                // sorting on upload.
                return create(renderType.formattedName(), renderType.format, VertexFormat.Mode.QUADS, 256, false, false, compState);
            }
    );

    private AnimaRenderTypes(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setupState, clearState);
    }

    public static void register(RegisterShadersEvent event) {
        try {
            GHOST.register(event.getResourceProvider(), event::registerShader);
        } catch (IOException e) {
            // A failed shader load is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public static RenderType getRenderTypeForEntity(RenderType original, Entity entity, Function<Entity, ResourceLocation> getTextureLocation) {
        Anima.SoulInfo soulInfo = Anima.getSoul(entity.getId());
        if(soulInfo != null) {
            // A new RenderType is built per call because the setup lambda captures this entity;
            // the clear action comes from the cached type for the same texture list, so setup and
            // clear act on matching state.
            return new AnimaRenderTypes(GHOST.formattedName(), GHOST.format, VertexFormat.Mode.QUADS, 256, false, false,
                    () -> loadUniforms(entity, getTextureLocation, soulInfo).setupRenderState(),
                    GHOST.using(List.of(new ShaderTexture(getTextureLocation.apply(entity))))::clearRenderState);
        }
        // Mobs with no soul entry keep the renderer's own type unchanged.
        return original;
    }

    /**
     * Uniforms are written on the single shared shader when the soul's batch is set up, so the
     * values belong to the soul being drawn.
     */
    private static RenderType loadUniforms(Entity entity, Function<Entity, ResourceLocation> getTextureLocation, Anima.SoulInfo soulInfo) {
        ShaderInstance shader = GHOST.shader;
        Uniform centerPos = shader.getUniform("EntityCenterPos");
        if(centerPos != null) {
            // Position relative to the camera entity, e.g. entity at (10, 64, 5) and camera at (8,
            // 64, 5) gives (2, 0, 0); a camera entity must exist.
            Vec3 pos = entity.position().subtract(Minecraft.getInstance().cameraEntity.position());
            centerPos.set((float)pos.x, (float)pos.y, (float)pos.z);
        }
        Uniform elapsedTime = shader.getUniform("ElapsedTime");
        if(elapsedTime != null && entity instanceof LivingEntity livingEntity) {
            // deathTime counts ticks since death; for non-living entities the uniform keeps its
            // previous value.
            elapsedTime.set((float)livingEntity.deathTime);
        }

        Uniform renderingType = shader.getUniform("RenderingType");
        if(renderingType != null) {
            renderingType.set(soulInfo.renderingType());
        }

        Uniform radius = shader.getUniform("Radius");
        if(radius != null) {
            // Half the largest box side: a 0.6 x 1.8 x 0.6 box gives max(0.3, 0.9, 0.3) = 0.9.
            double size = Math.max(entity.getBoundingBox().getXsize()/2, entity.getBoundingBox().getYsize()/2);
            size = Math.max(entity.getBoundingBox().getZsize()/2, size);
            radius.set((float)size);
        }
        // Returns the cached type so the caller can run its setupRenderState after the uniforms
        // are set.
        return GHOST.using(List.of(new ShaderTexture(getTextureLocation.apply(entity))));
    }

    public record ShaderTexture(ResourceLocation location) {
    }

    public static class FixedMultiTextureStateShard extends EmptyTextureStateShard {
        public FixedMultiTextureStateShard(List<ShaderTexture> textures) {
            super(() -> {
                // Three textures map to slots 0, 3 and 4; the clear action does nothing.
                for(int i = 0; i < textures.size(); i++) {
                    // Slots 1 and 2 hold the overlay and the lightmap, so later textures start at 3.
                    RenderSystem.setShaderTexture(i == 0 ? 0 : i + 2, textures.get(i).location());
                }
            }, () -> {});
        }
    }

    public static class ShaderRenderType {
        public final String name;
        public final VertexFormat format;
        private final BiFunction<List<ShaderTexture>, ShaderRenderType, RenderType> builder;
        /**
         * Cache keyed by texture list; records compare by location, so equal lists reuse one
         * RenderType, and each new texture adds an entry.
         */
        private final Map<List<ShaderTexture>, RenderType> renderTypes = new HashMap<>();
        /**
         * Null until register's callback stores the loaded shader.
         */
        public ShaderInstance shader;
        /**
         * The supplier reads the field at render time, so types built before the shader loads
         * still use it once loaded.
         */
        public final ShaderStateShard shaderState = new ShaderStateShard(() -> shader);

        public ShaderRenderType(String name, VertexFormat format, BiFunction<List<ShaderTexture>, ShaderRenderType, RenderType> builder) {
            this.name = name;
            this.format = format;
            this.builder = builder;
        }

        public String formattedName() {
            return Anima.MODID + "_" + name;
        }

        public RenderType using(List<ShaderTexture> textures) {
            return renderTypes.computeIfAbsent(textures, key -> builder.apply(key, this));
        }

        public void register(ResourceProvider provider, BiConsumer<ShaderInstance, Consumer<ShaderInstance>> registerShader) throws IOException {
            // Loads the shader resource at anima:<name>; the callback assigns the loaded instance
            // to shader.
            registerShader.accept(new ShaderInstance(provider, ResourceLocation.fromNamespaceAndPath(Anima.MODID, name), format), loaded -> shader = loaded);
        }
    }
}

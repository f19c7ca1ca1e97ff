// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import java.util.function.Supplier;

public abstract class RenderStateShard {
    protected static final RenderStateShard TRANSLUCENT_TRANSPARENCY = new RenderStateShard("translucent_transparency", () -> {}, null) {};
    private final String name;
    private final Runnable setupState;

    public RenderStateShard(String name, Runnable setupState, Runnable clearState) { this.name = name; this.setupState = setupState; }
    public void setupRenderState() { setupState.run(); }
    /**
     * Empty; Minecraft runs the given clearState.
     */
    public void clearRenderState() {}
    @Override public String toString() { return name; }

    protected static class ShaderStateShard extends RenderStateShard {
        /**
         * The supplier is ignored; Minecraft makes it the active shader.
         */
        public ShaderStateShard(Supplier<ShaderInstance> shader) { super("shader", () -> {}, null); }
    }

    public static class EmptyTextureStateShard extends RenderStateShard {
        public EmptyTextureStateShard(Runnable setupState, Runnable clearState) { super("texture", setupState, clearState); }
    }
}

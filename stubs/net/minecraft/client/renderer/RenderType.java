// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class RenderType extends RenderStateShard {
    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
    }

    public static RenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new RenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> state.states.forEach(RenderStateShard::setupRenderState), null) {};
    }

    public static class CompositeState {
        private final List<RenderStateShard> states = new ArrayList<>();

        public static CompositeState builder() { return new CompositeState(); }
        public CompositeState setShaderState(RenderStateShard state) { states.add(state); return this; }
        /**
         * Every setter appends here, so setup follows call order; Minecraft fixes the order.
         */
        public CompositeState setTextureState(RenderStateShard state) { return setShaderState(state); }
        public CompositeState setTransparencyState(RenderStateShard state) { return setShaderState(state); }
        public CompositeState createCompositeState(boolean outline) { return this; }
    }
}

// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /**
     * Empty, unlike Minecraft's entity vertex layout.
     */
    public static final VertexFormat NEW_ENTITY = new VertexFormat();
}

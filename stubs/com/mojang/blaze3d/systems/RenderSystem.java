// Stand-in for Minecraft.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];

    /**
     * Only records the location; Minecraft also binds the texture.
     */
    public static void setShaderTexture(int slot, ResourceLocation texture) { shaderTextures[slot] = texture; }
    public static ResourceLocation getShaderTexture(int slot) { return shaderTextures[slot]; }
}

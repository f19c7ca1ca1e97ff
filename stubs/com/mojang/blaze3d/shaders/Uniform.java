// Stand-in for Minecraft.
package com.mojang.blaze3d.shaders;

import java.util.Arrays;

public class Uniform {
    private final String name;
    private float[] values = {};

    public Uniform(String name) { this.name = name; }
    /**
     * Minecraft copies these into an upload buffer instead.
     */
    public void set(float... values) { this.values = values; }
    @Override public String toString() { return name + "=" + Arrays.toString(values); }
}

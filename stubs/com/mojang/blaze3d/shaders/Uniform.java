// Stand-in for Minecraft.
package com.mojang.blaze3d.shaders;

import java.util.Arrays;

public class Uniform {
    private final String name;
    private float[] values = {};

    public Uniform(String name) { this.name = name; }
    public void set(float x) { values = new float[]{x}; }
    public void set(float x, float y, float z) { values = new float[]{x, y, z}; }
    public void set(int x) { values = new float[]{x}; }
    @Override public String toString() { return name + "=" + Arrays.toString(values); }
}

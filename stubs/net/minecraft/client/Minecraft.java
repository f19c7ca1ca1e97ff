// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;

public class Minecraft {
    /**
     * Minecraft sets its instance when the game is built.
     */
    private static final Minecraft instance = new Minecraft();
    public Entity cameraEntity;

    public static Minecraft getInstance() { return instance; }
}

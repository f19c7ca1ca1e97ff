// Stand-in for Minecraft.
package net.minecraft.world.entity;

public abstract class LivingEntity extends Entity {
    /**
     * Nothing advances it here; Minecraft counts it up while dying.
     */
    public int deathTime;

    protected LivingEntity(double x, double y, double z, double width, double height) { super(x, y, z, width, height); }
}

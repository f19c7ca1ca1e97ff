// Stand-in for Minecraft.
package net.minecraft.world.entity;

public abstract class Mob extends LivingEntity {
    protected Mob(double x, double y, double z, double width, double height) { super(x, y, z, width, height); }
}

// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.Random;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int lastId;
    private final int id = ++lastId;
    private final RandomSource random = new Random()::nextInt;
    /**
     * Fixed here; Minecraft's entities move and update their box.
     */
    private final Vec3 position;
    private final AABB bb;

    protected Entity(double x, double y, double z, double width, double height) {
        position = new Vec3(x, y, z);
        bb = new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public int getId() { return id; }
    public Vec3 position() { return position; }
    public AABB getBoundingBox() { return bb; }
    public RandomSource getRandom() { return random; }
}

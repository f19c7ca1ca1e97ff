// Stand-in for Minecraft.
package net.minecraft.util;

public interface RandomSource {
    int nextInt(int bound);

    default int nextIntBetweenInclusive(int min, int max) { return min + nextInt(max - min + 1); }
}

/* Stand-in for the game (Minecraft 1.16.5): gives a colour for a biome at a place. */
package net.minecraft.world.level;

import net.minecraft.world.biome.Biome;

public interface ColorResolver {
    int getColor(Biome biome, double x, double z);
}

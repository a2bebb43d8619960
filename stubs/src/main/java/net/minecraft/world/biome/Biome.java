/* Stand-in for the game (Minecraft 1.16.5): a biome (type only). */
package net.minecraft.world.biome;

public class Biome {
}

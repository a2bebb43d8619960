/* Stand-in for the game (Minecraft 1.16.5): read access to a world. */
package net.minecraft.world;

public interface WorldReader {
}

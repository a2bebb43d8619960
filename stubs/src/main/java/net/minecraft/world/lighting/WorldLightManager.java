/* Stand-in for the game (Minecraft 1.16.5): a world's light engine (type only). */
package net.minecraft.world.lighting;

public class WorldLightManager {
}

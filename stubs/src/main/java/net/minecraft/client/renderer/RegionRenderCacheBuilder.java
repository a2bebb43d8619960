/* Stand-in for the game (Minecraft 1.16.5): the block buffers of a chunk rebuild (type only). */
package net.minecraft.client.renderer;

public class RegionRenderCacheBuilder {
}

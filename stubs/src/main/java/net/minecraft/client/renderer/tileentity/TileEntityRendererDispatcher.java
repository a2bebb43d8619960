/* Stand-in for the game (Minecraft 1.16.5): the holder of the tile-entity renderers. */
package net.minecraft.client.renderer.tileentity;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher instance = new TileEntityRendererDispatcher();
}

/* Stand-in for the game (Minecraft 1.16.5): the base of the tile-entity renderers. */
package net.minecraft.client.renderer.tileentity;

public abstract class TileEntityRenderer<T> {
    protected final TileEntityRendererDispatcher renderDispatcher;

    public TileEntityRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
        this.renderDispatcher = rendererDispatcherIn;
    }
}

/* Stand-in for the game (Minecraft 1.16.5): the base of the tile-entity renderers; as in the game the engine code runs in, a renderer is an EntityRendererAdapter. */
package net.minecraft.client.renderer.tileentity;

import net.elravan.entity.model.EntityRendererAdapter;
import net.minecraft.client.renderer.model.Model;

public abstract class TileEntityRenderer<T> implements EntityRendererAdapter {
    protected final TileEntityRendererDispatcher renderDispatcher;
    protected Model model;

    public TileEntityRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
        this.renderDispatcher = rendererDispatcherIn;
    }

    /** The model given to this renderer in place of its own parts, or null. */
    public Model getModel() {
        return model;
    }
}

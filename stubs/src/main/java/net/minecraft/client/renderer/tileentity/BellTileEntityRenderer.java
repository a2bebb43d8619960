/* Stand-in for the game (Minecraft 1.16.5): the bell renderer with its one model part. */
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.renderer.model.ModelRenderer;

public class BellTileEntityRenderer extends TileEntityRenderer<Object> {
    private final ModelRenderer modelRenderer = new ModelRenderer();

    public BellTileEntityRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
        super(rendererDispatcherIn);
    }
}

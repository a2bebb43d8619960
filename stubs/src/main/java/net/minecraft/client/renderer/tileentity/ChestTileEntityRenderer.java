/* Stand-in for the game (Minecraft 1.16.5): the chest renderer with its lid, bottom and latch parts. */
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.renderer.model.ModelRenderer;

public class ChestTileEntityRenderer<T> extends TileEntityRenderer<T> {
    private final ModelRenderer singleLid = new ModelRenderer();
    private final ModelRenderer singleBottom = new ModelRenderer();
    private final ModelRenderer singleLatch = new ModelRenderer();

    public ChestTileEntityRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
        super(rendererDispatcherIn);
    }
}

/* Stand-in for the game (Minecraft 1.16.5): the banner renderer with its three model parts. */
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.renderer.model.ModelRenderer;

public class BannerTileEntityRenderer extends TileEntityRenderer<Object> {
    private final ModelRenderer modelRenderer = new ModelRenderer();
    private final ModelRenderer modelStand = new ModelRenderer();
    private final ModelRenderer modelTop = new ModelRenderer();

    public BannerTileEntityRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
        super(rendererDispatcherIn);
    }
}

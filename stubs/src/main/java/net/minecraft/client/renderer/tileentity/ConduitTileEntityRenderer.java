/* Stand-in for the game (Minecraft 1.16.5): the conduit renderer with its four model parts. */
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.renderer.model.ModelRenderer;

public class ConduitTileEntityRenderer extends TileEntityRenderer<Object> {
    private final ModelRenderer cageModel = new ModelRenderer();
    private final ModelRenderer eyeModel = new ModelRenderer();
    private final ModelRenderer windModel = new ModelRenderer();
    private final ModelRenderer shellModel = new ModelRenderer();

    public ConduitTileEntityRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
        super(rendererDispatcherIn);
    }
}

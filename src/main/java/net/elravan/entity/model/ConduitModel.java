/*
 * Holds the four parts of the conduit block-entity model, read from a new vanilla conduit renderer
 * through a reflected indexed field so they can be kept and later written into another renderer.
 * The constructor reads indices 0 to 3, and bindModelRenderers writes them back in the same order.
 * The model's own render draws nothing, so drawing is left to the renderer that receives the
 * parts.
 */
package net.elravan.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.tileentity.ConduitTileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.elravan.Config;
import net.elravan.reflect.Reflector;

public class ConduitModel extends Model {
    public ModelRenderer firstPart;
    public ModelRenderer secondPart;
    public ModelRenderer thirdPart;
    public ModelRenderer fourthPart;

    public ConduitModel() {
        // Parts are drawn with the entity cutout render type.
        super(RenderType::getEntityCutout);
        TileEntityRendererDispatcher tileentityrendererdispatcher = TileEntityRendererDispatcher.instance;
        // This renderer is built only so its default parts can be read.
        ConduitTileEntityRenderer conduittileentityrenderer = new ConduitTileEntityRenderer(tileentityrendererdispatcher);
        this.firstPart = (ModelRenderer)Reflector.TileEntityConduitRenderer_modelRenderers.getValue(conduittileentityrenderer, 0);
        this.secondPart = (ModelRenderer)Reflector.TileEntityConduitRenderer_modelRenderers.getValue(conduittileentityrenderer, 1);
        this.thirdPart = (ModelRenderer)Reflector.TileEntityConduitRenderer_modelRenderers.getValue(conduittileentityrenderer, 2);
        this.fourthPart = (ModelRenderer)Reflector.TileEntityConduitRenderer_modelRenderers.getValue(conduittileentityrenderer, 3);
    }

    @Override
    public void render(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
    }

    /**
     * Returns the same renderer after binding, or null when the reflected field is absent, so
     * callers must check for null.
     */
    public TileEntityRenderer bindModelRenderers(TileEntityRenderer renderer) {
        if (!Reflector.TileEntityConduitRenderer_modelRenderers.exists()) {
            Config.warn("Field not found: TileEntityConduitRenderer.modelRenderers");
            return null;
        } else {
            // These indices match those read in the constructor; mismatching them would swap the
            // parts between slots.
            Reflector.TileEntityConduitRenderer_modelRenderers.setValue(renderer, 0, this.firstPart);
            Reflector.TileEntityConduitRenderer_modelRenderers.setValue(renderer, 1, this.secondPart);
            Reflector.TileEntityConduitRenderer_modelRenderers.setValue(renderer, 2, this.thirdPart);
            Reflector.TileEntityConduitRenderer_modelRenderers.setValue(renderer, 3, this.fourthPart);
            return renderer;
        }
    }
}

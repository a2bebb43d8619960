/*
 * Builds a banner model that carries the three model parts of a vanilla banner renderer, and can
 * copy them into another renderer. The constructor makes its own banner renderer and reads slots
 * 0, 1 and 2 of an indexed field into this model's three fields through reflection. injectInto
 * then writes those same fields back into slots 0, 1 and 2 of the target renderer. The model draws
 * nothing itself, so it serves only to hold and transfer parts.
 */
package net.elravan.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.tileentity.BannerTileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.elravan.Config;
import net.elravan.reflect.Reflector;

public class BannerModel extends Model {
    public ModelRenderer firstRenderer;
    public ModelRenderer secondRenderer;
    public ModelRenderer thirdRenderer;

    public BannerModel() {
        super(RenderType::getEntitySolid);
        // The global dispatcher instance is passed to a local banner renderer whose only use is to
        // supply its parts; the renderer is not kept.
        TileEntityRendererDispatcher tileentityrendererdispatcher = TileEntityRendererDispatcher.instance;
        BannerTileEntityRenderer bannertileentityrenderer = new BannerTileEntityRenderer(tileentityrendererdispatcher);
        // Read the renderer's three model parts through reflection
        this.firstRenderer = (ModelRenderer) Reflector.TileEntityBannerRenderer_modelRenderers.getValue(bannertileentityrenderer, 0);
        this.secondRenderer = (ModelRenderer) Reflector.TileEntityBannerRenderer_modelRenderers.getValue(bannertileentityrenderer, 1);
        this.thirdRenderer = (ModelRenderer) Reflector.TileEntityBannerRenderer_modelRenderers.getValue(bannertileentityrenderer, 2);
    }

    // Writes this model's parts into the given renderer; null when the fields are unavailable
    public TileEntityRenderer injectInto(TileEntityRenderer renderer) {
        // Only injection checks that the reflected field exists; the constructor reads it with no
        // such check.
        if (!Reflector.TileEntityBannerRenderer_modelRenderers.exists()) {
            Config.warn("Field not found: TileEntityBannerRenderer.modelRenderers");
            return null;
        } else {
            // The slot indices match those read in the constructor, so each part returns to the
            // same position it was taken from.
            Reflector.TileEntityBannerRenderer_modelRenderers.setValue(renderer, 0, this.firstRenderer);
            Reflector.TileEntityBannerRenderer_modelRenderers.setValue(renderer, 1, this.secondRenderer);
            Reflector.TileEntityBannerRenderer_modelRenderers.setValue(renderer, 2, this.thirdRenderer);
            return renderer;
        }
    }

    /**
     * Rendering is a no-op; the parts take effect only after injectInto places them in a renderer.
     */
    @Override
    public void render(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
    }
}

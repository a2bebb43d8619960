/*
 * Builds a bell model holding the single model part of a vanilla bell renderer, read through a
 * reflected field from a renderer the constructor creates. injectInto writes that part into the
 * same field of a target renderer, returning null when the field cannot be found. Unlike the
 * banner case, the field is not indexed, so it uses getValueFrom and setValueOn.
 */
package net.elravan.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.tileentity.BellTileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.elravan.Config;
import net.elravan.reflect.Reflector;

public class BellModel extends Model {
    public ModelRenderer modelRenderer;

    public BellModel() {
        super(RenderType::getEntitySolid);
        TileEntityRendererDispatcher tileentityrendererdispatcher = TileEntityRendererDispatcher.instance;
        // A local bell renderer is built from the global dispatcher only so its part can be read;
        // it is not stored.
        BellTileEntityRenderer belltileentityrenderer = new BellTileEntityRenderer(tileentityrendererdispatcher);
        // Read the renderer's model part through reflection
        this.modelRenderer = (ModelRenderer) Reflector.TileEntityBellRenderer_modelRenderer.getValueFrom(belltileentityrenderer);
    }

    // Writes this model's part into the given renderer; null when the field is unavailable
    public TileEntityRenderer injectInto(TileEntityRenderer renderer) {
        // Like the banner model, only this path checks that the field exists before using it.
        if (!Reflector.TileEntityBellRenderer_modelRenderer.exists()) {
            Config.warn("Field not found: TileEntityBellRenderer.modelRenderer");
            return null;
        } else {
            Reflector.TileEntityBellRenderer_modelRenderer.setValueOn(renderer, this.modelRenderer);
            return renderer;
        }
    }

    /**
     * Draws nothing; the part is used only by the renderer it is injected into.
     */
    @Override
    public void render(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
    }
}

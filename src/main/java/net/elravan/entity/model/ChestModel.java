/*
 * The chest's lid, base and knob are taken from a freshly built chest renderer through the
 * reflected model-part field and can later be written into the slots of another renderer. The
 * constructor's read and injectInto's write use the same slot indexes, so the parts land where
 * they came from.
 */
package net.elravan.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.tileentity.ChestTileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.elravan.Config;
import net.elravan.reflect.Reflector;

/**
 * The chest model: the lid, base and knob of the chest renderer, read from its slots 0 to 2 so
 * they can be written into another chest renderer.
 */
public class ChestModel extends Model
{
    /**
     * Filled by the constructor from slot 0 and written back to slot 0.
     */
    public ModelRenderer lid;
    public ModelRenderer base;
    public ModelRenderer knob;

    public ChestModel()
    {
        // The render type factory is handed to Model.
        super(RenderType::getEntityCutout);
        // A new renderer serves only as the source of the default parts.
        ChestTileEntityRenderer chesttileentityrenderer = new ChestTileEntityRenderer<>(TileEntityRendererDispatcher.instance);
        this.lid = (ModelRenderer)Reflector.TileEntityChestRenderer_modelRenderers.getValue(chesttileentityrenderer, 0);
        this.base = (ModelRenderer)Reflector.TileEntityChestRenderer_modelRenderers.getValue(chesttileentityrenderer, 1);
        this.knob = (ModelRenderer)Reflector.TileEntityChestRenderer_modelRenderers.getValue(chesttileentityrenderer, 2);
    }

    /**
     * Writes the parts into the renderer; null when the fields are unavailable.
     */
    public TileEntityRenderer injectInto(TileEntityRenderer renderer)
    {
        // The field is checked before any write, so either all three slots are written or none
        // are.
        if (!Reflector.TileEntityChestRenderer_modelRenderers.exists())
        {
            Config.warn("Field not found: TileEntityChestRenderer.modelRenderers");
            // Callers tell a failed injection apart by the null result.
            return null;
        }

        // Slots are written in the order the constructor read them: 0 lid, 1 base, 2 knob.
        Reflector.TileEntityChestRenderer_modelRenderers.setValue(renderer, 0, this.lid);
        Reflector.TileEntityChestRenderer_modelRenderers.setValue(renderer, 1, this.base);
        Reflector.TileEntityChestRenderer_modelRenderers.setValue(renderer, 2, this.knob);
        return renderer;
    }

    /**
     * Draws nothing itself; the parts take effect through the renderer they are written into.
     */
    @Override
    public void render(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha)
    {
    }
}

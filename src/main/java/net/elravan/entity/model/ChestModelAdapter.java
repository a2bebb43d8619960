/*
 * Supplies the chest block entity's model to a model-provider framework: it builds a ChestModel,
 * resolves the part names "lid", "base" and "knob" to that model's fields, and builds a renderer
 * by injecting a ChestModel into the chest tile entity renderer. createRenderer returns null, with
 * no renderer built, if the registered chest renderer is not a ChestTileEntityRenderer or the
 * given model is not a ChestModel.
 */
package net.elravan.entity.model;

import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.tileentity.ChestTileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.TileEntityType;
import net.elravan.Config;

public class ChestModelAdapter extends TileEntityModelProvider
{
    public ChestModelAdapter()
    {
        super(TileEntityType.CHEST, "chest", 0.0F);
    }

    @Override
    public Model createModel()
    {
        return new ChestModel();
    }

    @Override
    public ModelRenderer getModelPart(Model model, String modelPart)
    {
        // Only ChestModel models have chest parts; any other model gives null for every part name.
        if(!(model instanceof ChestModel))
        {
            return null;
        } else
        {
            ChestModel chestmodel = (ChestModel)model;

            // Matching uses case-sensitive equals on modelPart, so a null part name throws
            // NullPointerException rather than returning null.
            if(modelPart.equals("lid"))
            {
                return chestmodel.lid;
            } else
            {
                // Any name other than the three listed, such as "Lid", falls through to null.
                return modelPart.equals("base") ? chestmodel.base : (modelPart.equals("knob") ? chestmodel.knob : null);
            }
        }
    }

    @Override
    public String[] getModelPartNames()
    {
        // A new array is built on each call, and every name here resolves to a non-null part in
        // getModelPart.
        return new String[] {"lid", "base", "knob"};
    }

    @Override
    public EntityRendererAdapter createRenderer(Model modelBase, float shadowSize)
    {
        TileEntityRendererDispatcher tileEntityRendererDispatcher = TileEntityRendererDispatcher.instance;
        // The renderer registered for chests decides whether this adapter can work at all.
        TileEntityRenderer tileEntityRenderer = tileEntityRendererDispatcher.getRenderer(TileEntityType.CHEST);

        if(!(tileEntityRenderer instanceof ChestTileEntityRenderer))
        {
            return null;
        } else
        {
            // Use a fresh renderer when the registered one has no model
            if(tileEntityRenderer.getModel() == null)
            {
                tileEntityRenderer = new ChestTileEntityRenderer<>(tileEntityRendererDispatcher);
            }

            // The model type is checked only after a usable renderer is found, so a wrong model
            // with a wrong renderer returns null without a warning.
            if(!(modelBase instanceof ChestModel))
            {
                Config.warn("Not a chest model: " + modelBase);
                return null;
            } else
            {
                ChestModel chestmodel = (ChestModel)modelBase;
                return chestmodel.injectInto(tileEntityRenderer);
            }
        }
    }
}

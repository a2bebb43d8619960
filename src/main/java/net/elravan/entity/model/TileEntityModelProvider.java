package net.elravan.entity.model;

import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.tileentity.TileEntityType;

/**
 * Knows one tile entity's model: how to make it, its named parts, and how to put it into the
 * tile entity's renderer.
 */
public abstract class TileEntityModelProvider
{
    private final TileEntityType type;
    private final String name;
    private final float shadowSize;

    /**
     * Type, name and shadow size are fixed at construction.
     */
    public TileEntityModelProvider(TileEntityType type, String name, float shadowSize)
    {
        this.type = type;
        this.name = name;
        this.shadowSize = shadowSize;
    }

    public TileEntityType getType()
    {
        return this.type;
    }

    public String getName()
    {
        return this.name;
    }

    public float getShadowSize()
    {
        return this.shadowSize;
    }

    public abstract Model createModel();

    /**
     * A part is looked up by name in the given model. The names to pass come from
     * getModelPartNames.
     */
    public abstract ModelRenderer getModelPart(Model model, String modelPart);

    public abstract String[] getModelPartNames();

    /**
     * The shadow size is passed in separately and need not equal getShadowSize.
     */
    public abstract EntityRendererAdapter createRenderer(Model model, float shadowSize);
}

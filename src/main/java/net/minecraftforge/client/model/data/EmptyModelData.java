package net.minecraftforge.client.model.data;

/**
 * Empty implementation of {@link ModelData}.
 */
public class EmptyModelData implements ModelData
{
    /**
     * The singular INSTANCE of this class.
     */
    public static final EmptyModelData INSTANCE = new EmptyModelData();
}

package net.minecraftforge.client.model.data;

/**
 * Interface for extra model data.
 */
public interface ModelData
{
}

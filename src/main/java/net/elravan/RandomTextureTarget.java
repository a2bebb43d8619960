package net.elravan;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

/**
 * What a random texture choice knows of the thing it textures: a stable id from its position, its
 * place, custom name and biome, and the range of sprite indexes it was drawn with (-1 when none).
 */
public interface RandomTextureTarget
{
    int getId();

    BlockPos getPos();

    String getName();

    Biome getBiome();

    /**
     * Both values are -1 when the target has no sprite range.
     */
    int getFirstSpriteIndex();

    int getLastSpriteIndex();
}

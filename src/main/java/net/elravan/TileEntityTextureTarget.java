/*
 * Adapts a tile entity to RandomTextureTarget by reading its position, name and biome on each
 * call. setTileEntity must run before any getter, since every getter except the sprite-index pair
 * dereferences the stored tile entity.
 */
package net.elravan;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.elravan.util.TileEntityNames;

public class TileEntityTextureTarget implements RandomTextureTarget
{
    private TileEntity tileEntity;

    @Override
    public int getId()
    {
        // The id is derived from the tile entity position, with 0 passed as the second argument.
        return Config.getPositionId(this.tileEntity.getPos(), 0);
    }

    @Override
    public BlockPos getPos()
    {
        return this.tileEntity.getPos();
    }

    @Override
    public String getName()
    {
        return TileEntityNames.getTileEntityName(this.tileEntity);
    }

    @Override
    public Biome getBiome()
    {
        // The biome is looked up in the tile entity's own world at its current position.
        return this.tileEntity.getWorld().getBiome(this.tileEntity.getPos());
    }

    @Override
    public int getFirstSpriteIndex()
    {
        return -1;
    }

    @Override
    public int getLastSpriteIndex()
    {
        return -1;
    }

    public TileEntity getTileEntity()
    {
        return this.tileEntity;
    }

    public void setTileEntity(TileEntity tileEntity)
    {
        this.tileEntity = tileEntity;
    }
}

/* Stand-in for the game (Minecraft 1.16.5): a block entity with its world and position. */
package net.minecraft.tileentity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity {
    private final TileEntityType<?> type;
    private World world;
    private BlockPos pos = new BlockPos(0, 0, 0);

    public TileEntity(TileEntityType<?> type) {
        this.type = type;
    }

    public TileEntityType<?> getType() {
        return type;
    }

    public World getWorld() {
        return world;
    }

    public BlockPos getPos() {
        return pos;
    }

    public void setWorldAndPos(World world, BlockPos pos) {
        this.world = world;
        // This keeps the given position as passed, unlike the game, which stores
        // pos.toImmutable().
        this.pos = pos;
    }
}

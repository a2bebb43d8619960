package net.elravan;

import net.minecraft.util.math.BlockPos;

/**
 * A block position that is moved instead of allocated anew, for loops over many blocks.
 */
public class ReusableBlockPos extends BlockPos.Mutable
{
    public ReusableBlockPos()
    {
    }

    public ReusableBlockPos(int x, int y, int z)
    {
        super(x, y, z);
    }

    /**
     * Moves this same instance, so anything holding it sees the new position. Take a copy to keep
     * an old position.
     */
    public void set(int x, int y, int z)
    {
        this.setPos(x, y, z);
    }
}

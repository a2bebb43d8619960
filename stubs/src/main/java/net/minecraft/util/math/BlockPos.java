/* Stand-in for the game (Minecraft 1.16.5): a block position. */
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
    }

    public BlockPos up() {
        return new BlockPos(x, y + 1, z);
    }

    public BlockPos down() {
        return new BlockPos(x, y - 1, z);
    }
}

/* Stand-in for the game (Minecraft 1.16.5): a block position. */
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        super(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
    }

    public BlockPos(Vector3d vec) {
        this(vec.x, vec.y, vec.z);
    }

    public BlockPos offset(Direction facing) {
        return offset(facing, 1);
    }

    public BlockPos offset(Direction facing, int n) {
        return new BlockPos(getX() + facing.getXOffset() * n, getY() + facing.getYOffset() * n, getZ() + facing.getZOffset() * n);
    }

    public BlockPos up() {
        return offset(Direction.UP);
    }

    public BlockPos down() {
        return offset(Direction.DOWN);
    }

    public BlockPos toImmutable() {
        return this;
    }

    public static class Mutable extends BlockPos {
        public Mutable() {
            this(0, 0, 0);
        }

        public Mutable(int x, int y, int z) {
            super(x, y, z);
        }

        public Mutable setPos(int x, int y, int z) {
            setX(x);
            setY(y);
            setZ(z);
            return this;
        }

        @Override
        public BlockPos toImmutable() {
            return new BlockPos(getX(), getY(), getZ());
        }
    }
}

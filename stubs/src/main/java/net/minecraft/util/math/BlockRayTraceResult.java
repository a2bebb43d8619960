/* Stand-in for the game (Minecraft 1.16.5): a ray hit on a block face, or a miss. */
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class BlockRayTraceResult extends RayTraceResult {
    private final Direction face;
    private final BlockPos pos;
    private final boolean miss;

    public BlockRayTraceResult(Direction face, BlockPos pos) {
        this(new Vector3d(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), face, pos, false);
    }

    /**
     * Here the flag marks a miss; in the game's public constructor of this shape it means the hit
     * is inside the block.
     */
    public BlockRayTraceResult(Vector3d hitVec, Direction face, BlockPos pos, boolean miss) {
        super(hitVec);
        this.face = face;
        this.pos = pos;
        this.miss = miss;
    }

    public static BlockRayTraceResult createMiss(Vector3d hitVec, Direction face, BlockPos pos) {
        return new BlockRayTraceResult(hitVec, face, pos, true);
    }

    public Direction getFace() {
        return face;
    }

    public BlockPos getPos() {
        return pos;
    }

    @Override
    public Type getType() {
        return miss ? Type.MISS : Type.BLOCK;
    }
}

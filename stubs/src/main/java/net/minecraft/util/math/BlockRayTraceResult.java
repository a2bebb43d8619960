/* Stand-in for the game (Minecraft 1.16.5): a ray hit on a block face. */
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult {
    private final Direction face;
    private final BlockPos pos;

    public BlockRayTraceResult(Direction face, BlockPos pos) {
        this.face = face;
        this.pos = pos;
    }

    public Direction getFace() {
        return face;
    }

    public BlockPos getPos() {
        return pos;
    }
}

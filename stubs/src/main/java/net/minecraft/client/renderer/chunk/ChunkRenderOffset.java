/* Stand-in for the game (Minecraft 1.16.5): the origin of a render chunk's neighbour, kept apart from ChunkRender's other method of the same obfuscated name. */
package net.minecraft.client.renderer.chunk;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;

public interface ChunkRenderOffset {
    BlockPos getPosition();

    /** The origin of the neighbouring render chunk (getBlockPosOffset16). */
    default BlockPos getBlockPosOffset16(Direction facing) {
        return getPosition().offset(facing, 16);
    }
}

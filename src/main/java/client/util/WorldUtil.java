/*
 * Looks up the block at a point in the client world.
 */
package client.util;

import app.timing.GameAccess;
import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;

public class WorldUtil implements GameAccess {

    /**
     * The block at a world position.
     */
    public static Block getBlock(double x, double y, double z) {
        // BlockPos floors each coordinate, so x = 1.7 maps to block 1.
        return mc.world.getBlockState(new BlockPos(x, y, z)).getBlock();
    }
}

/* Stand-in for the game (Minecraft 1.16.5): a 16x16x16 section counting its blocks, random tickers and fluids. */
package net.minecraft.world.chunk;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;

public class ChunkSection {
    private final int yBase;
    /**
     * Unlike the game's palette storage, states sit in a flat array indexed y<<8|z<<4|x, and null
     * reads as air.
     */
    private final BlockState[] states = new BlockState[4096];
    private short blockRefCount;
    private short tickRefCount;
    private short fluidRefCount;

    public ChunkSection(int yBase) {
        this.yBase = yBase;
    }

    public int getYLocation() {
        return yBase;
    }

    public BlockState getBlockState(int x, int y, int z) {
        BlockState state = states[y << 8 | z << 4 | x];
        return state == null ? Blocks.AIR.getDefaultState() : state;
    }

    public BlockState setBlockState(int x, int y, int z, BlockState state) {
        BlockState old = getBlockState(x, y, z);
        count(old, -1);
        count(state, 1);
        states[y << 8 | z << 4 | x] = state;
        return old;
    }

    private void count(BlockState state, int n) {
        if (!state.isAir()) {
            blockRefCount += n;
            if (state.ticksRandomly()) {
                tickRefCount += n;
            }
        }
        if (!state.getFluidState().isEmpty()) {
            fluidRefCount += n;
        }
    }

    public boolean isEmpty() {
        return blockRefCount == 0;
    }

    /** Non-air blocks in the section. */
    public short getBlockRefCount() {
        return blockRefCount;
    }

    /** Randomly ticking blocks in the section. */
    public short getTickRefCount() {
        return tickRefCount;
    }

    /** Fluid blocks in the section. */
    public short getFluidRefCount() {
        return fluidRefCount;
    }
}

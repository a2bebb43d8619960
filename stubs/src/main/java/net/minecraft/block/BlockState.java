/* Stand-in for the game (Minecraft 1.16.5): a block state. */
package net.minecraft.block;

import net.minecraft.fluid.FluidState;

public class BlockState {
    private static int nextId;
    private final Block block;
    private final int lightValue;
    private final int id = nextId++;
    private FluidState fluidState = FluidState.EMPTY;

    public BlockState(Block block, int lightValue) {
        this.block = block;
        this.lightValue = lightValue;
    }

    public Block getBlock() {
        return block;
    }

    public int getBlockId() {
        return id;
    }

    /** Light the state gives off. */
    public int getLightValue() {
        return lightValue;
    }

    public boolean isAir() {
        return block == Blocks.AIR;
    }

    /** Every block but air and fluids is a full solid cube here. */
    public boolean isSolid() {
        return !isAir() && fluidState.isEmpty();
    }

    public FluidState getFluidState() {
        return fluidState;
    }

    public boolean ticksRandomly() {
        return block.ticksRandomly(this);
    }

    void setFluidState(FluidState fluidState) {
        this.fluidState = fluidState;
    }
}

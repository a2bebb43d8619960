/* Stand-in for the game (Minecraft 1.16.5): a block state. */
package net.minecraft.block;

import net.minecraft.fluid.FluidState;

public class BlockState {
    private final Block block;
    private FluidState fluidState = FluidState.EMPTY;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean isAir() {
        return block instanceof AirBlock;
    }

    /** Every block but air and fluids is a full solid cube here. */
    public boolean isSolid() {
        return !isAir() && fluidState.isEmpty();
    }

    public FluidState getFluidState() {
        return fluidState;
    }

    /** getFluidState */
    public FluidState 吉普賽人操了我的雞巴_15() {
        return fluidState;
    }

    void setFluidState(FluidState fluidState) {
        this.fluidState = fluidState;
    }
}

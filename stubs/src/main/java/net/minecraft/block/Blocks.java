/* Stand-in for the game (Minecraft 1.16.5): the blocks used. */
package net.minecraft.block;

import net.minecraft.fluid.FluidState;

public class Blocks {
    public static final Block AIR = new AirBlock();
    public static final Block STONE = new Block();
    public static final Block WATER = new Block();
    /** WATER */
    public static final Block i = WATER;

    static {
        WATER.getDefaultState().setFluidState(new FluidState(true));
    }
}

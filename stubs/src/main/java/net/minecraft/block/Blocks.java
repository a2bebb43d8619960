/* Stand-in for the game (Minecraft 1.16.5): the blocks used. */
package net.minecraft.block;

import net.minecraft.fluid.FluidState;

public class Blocks {
    public static final Block AIR = new AirBlock();
    public static final Block STONE = new Block();
    public static final Block GRASS_BLOCK = new Block(0, true);
    public static final Block MYCELIUM = new Block(0, true);
    public static final Block PODZOL = new Block();
    public static final Block GRASS_PATH = new Block();
    public static final Block SNOW = new Block();
    public static final Block SNOW_BLOCK = new Block();
    public static final Block OAK_LEAVES = new LeavesBlock();
    /**
     * TORCH and WATER are plain Blocks here, not the game's TorchBlock and FlowingFluidBlock, so
     * instanceof tests on those classes fail.
     */
    public static final Block TORCH = new Block(14);
    public static final Block GLOWSTONE = new Block(15);
    public static final Block WATER = new Block();
    /** Grass, flowers and other plants (obfuscated names). */
    public static final Block gG = new BushBlock(), gD = new BushBlock(), aB = new BushBlock(), aX = new BushBlock(), aY = new BushBlock(),
            gF = new BushBlock(), gC = new BushBlock(), gE = new BushBlock(), az = new BushBlock(), bh = new BushBlock(), bg = new BushBlock(),
            bb = new BushBlock(), aZ = new BushBlock(), ba = new BushBlock(), bc = new BushBlock(), bd = new BushBlock(), be = new BushBlock(),
            bf = new BushBlock(), bj = new BushBlock();

    static {
        WATER.getDefaultState().setFluidState(new FluidState(true));
    }
}

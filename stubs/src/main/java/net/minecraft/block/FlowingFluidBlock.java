/* Stand-in for the game (Minecraft 1.16.5): a kind of block (flowing fluid block). */
package net.minecraft.block;

public class FlowingFluidBlock extends Block {
}

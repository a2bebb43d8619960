/* Stand-in for the game (Minecraft 1.16.5): a kind of block (lever block). */
package net.minecraft.block;

public class LeverBlock extends Block {
}

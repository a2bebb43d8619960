/* Stand-in for the game (Minecraft 1.16.5): a kind of block (bush block). */
package net.minecraft.block;

public class BushBlock extends Block {
}

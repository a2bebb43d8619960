/* Stand-in for the game (Minecraft 1.16.5): a kind of block (abstract button block). */
package net.minecraft.block;

public class AbstractButtonBlock extends Block {
}

/* Stand-in for the game (Minecraft 1.16.5): a kind of block (carpet block). */
package net.minecraft.block;

public class CarpetBlock extends Block {
}

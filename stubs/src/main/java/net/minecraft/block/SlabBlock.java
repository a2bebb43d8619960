/* Stand-in for the game (Minecraft 1.16.5): a half block. */
package net.minecraft.block;

public class SlabBlock extends Block {
}

/* Stand-in for the game (Minecraft 1.16.5): a kind of block (torch block). */
package net.minecraft.block;

public class TorchBlock extends Block {
}

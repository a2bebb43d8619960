/* Stand-in for the game (Minecraft 1.16.5): a kind of block (abstract pressure plate block). */
package net.minecraft.block;

public class AbstractPressurePlateBlock extends Block {
}

/* Stand-in for the game (Minecraft 1.16.5): a shulker box. */
package net.minecraft.block;

public class ShulkerBoxBlock extends Block {
}

/* Stand-in for the game (Minecraft 1.16.5): the items used. */
package net.minecraft.item;

import net.minecraft.block.Blocks;

public class Items {
    public static final Item AIR = new Item();
    public static final Item TORCH = new BlockItem(Blocks.TORCH);
    public static final Item GLOWSTONE = new BlockItem(Blocks.GLOWSTONE);
}

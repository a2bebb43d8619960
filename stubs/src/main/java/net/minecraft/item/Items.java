/* Stand-in for the game (Minecraft 1.16.5): the items used, registered in Registry.ITEM under their ids. */
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraft.util.registry.Registry;

public class Items {
    public static final Item AIR = Registry.register(Registry.ITEM, "air", new Item());
    public static final Item DIAMOND = Registry.register(Registry.ITEM, "diamond", new Item());
    public static final Item TOTEM_OF_UNDYING = Registry.register(Registry.ITEM, "totem_of_undying", new Item());
    public static final Item ENCHANTED_GOLDEN_APPLE = Registry.register(Registry.ITEM, "enchanted_golden_apple", new Item());
    public static final Item NETHERITE_HELMET = Registry.register(Registry.ITEM, "netherite_helmet", new ArmorItem());
    public static final Item TORCH = Registry.register(Registry.ITEM, "torch", new BlockItem(Blocks.TORCH));
    public static final Item GLOWSTONE = Registry.register(Registry.ITEM, "glowstone", new BlockItem(Blocks.GLOWSTONE));
    /** Two items the files name only by their obfuscated names. */
    public static final Item nC = new Item(), mL = new Item();
}

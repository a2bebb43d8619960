/* Stand-in for the game (Minecraft 1.16.5): the items used, registered in Registry.ITEM under their ids. */
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.registry.Registry;

public class Items {
    public static final Item AIR = Registry.register(Registry.ITEM, "air", new Item());
    public static final Item DIAMOND = Registry.register(Registry.ITEM, "diamond", new Item());
    public static final Item TOTEM_OF_UNDYING = Registry.register(Registry.ITEM, "totem_of_undying", new Item());
    public static final Item ENCHANTED_GOLDEN_APPLE = Registry.register(Registry.ITEM, "enchanted_golden_apple", new Item());
    public static final Item NETHERITE_HELMET = Registry.register(Registry.ITEM, "netherite_helmet", new ArmorItem(ArmorMaterial.NETHERITE, EquipmentSlotType.HEAD));
    public static final Item IRON_CHESTPLATE = Registry.register(Registry.ITEM, "iron_chestplate", new ArmorItem(ArmorMaterial.IRON, EquipmentSlotType.CHEST));
    public static final Item DIAMOND_CHESTPLATE = Registry.register(Registry.ITEM, "diamond_chestplate", new ArmorItem(ArmorMaterial.DIAMOND, EquipmentSlotType.CHEST));
    public static final Item ENDER_PEARL = Registry.register(Registry.ITEM, "ender_pearl", new EnderPearlItem());
    /** Items under their obfuscated names, used by the inventory helpers. */
    public static final Item qn = new Item(), lk = new Item(), lo = new Item(), kY = new Item(), lc = new Item(), lh = new Item(), mg = new Item();
    public static final Item TORCH = Registry.register(Registry.ITEM, "torch", new BlockItem(Blocks.TORCH));
    public static final Item GLOWSTONE = Registry.register(Registry.ITEM, "glowstone", new BlockItem(Blocks.GLOWSTONE));
    /** Two items the files name only by their obfuscated names. */
    public static final Item nC = new Item(), mL = new Item();
}

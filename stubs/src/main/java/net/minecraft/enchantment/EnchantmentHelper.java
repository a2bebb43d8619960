/* Stand-in for the game (Minecraft 1.16.5): reads enchantments from stacks. */
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    public static int getEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        return stack.enchantments.getOrDefault(enchantment, 0);
    }

    public static Map<Enchantment, Integer> getEnchantments(ItemStack stack) {
        return new LinkedHashMap<>(stack.enchantments);
    }
}

/* Stand-in for the game (Minecraft 1.16.5): the enchantments used. */
package net.minecraft.enchantment;

public class Enchantments {
    public static final Enchantment PROTECTION = new ProtectionEnchantment();
    public static final Enchantment THORNS = new Enchantment();
    public static final Enchantment UNBREAKING = new Enchantment();
    public static final Enchantment MENDING = new Enchantment();
}

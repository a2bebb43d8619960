/* Stand-in for the game (Minecraft 1.16.5): an enchantment. */
package net.minecraft.enchantment;

public class Enchantment {
}

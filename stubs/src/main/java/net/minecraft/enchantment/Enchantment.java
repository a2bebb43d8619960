/* Stand-in for the game (Minecraft 1.16.5): an enchantment. */
package net.minecraft.enchantment;

import net.minecraft.util.DamageSource;

public class Enchantment {
    /** The protection the enchantment gives at a level against a kind of damage. */
    public int calcModifierDamage(int level, DamageSource source) {
        return 0;
    }
}

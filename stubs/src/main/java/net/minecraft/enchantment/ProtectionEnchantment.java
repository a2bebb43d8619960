/* Stand-in for the game (Minecraft 1.16.5): Protection, one point per level against any damage. */
package net.minecraft.enchantment;

import net.minecraft.util.DamageSource;

public class ProtectionEnchantment extends Enchantment {
    @Override
    public int calcModifierDamage(int level, DamageSource source) {
        // Ignores the source; the game gives 0 when the damage harms creative players.
        return level;
    }
}

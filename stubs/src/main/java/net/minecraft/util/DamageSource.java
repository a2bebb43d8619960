/* Stand-in for the game (Minecraft 1.16.5): a kind of damage. */
package net.minecraft.util;

import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    public final String damageType;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }

    /**
     * Drops the player; the game's source keeps it.
     */
    public static DamageSource causePlayerDamage(PlayerEntity player) {
        return new DamageSource("player");
    }
}

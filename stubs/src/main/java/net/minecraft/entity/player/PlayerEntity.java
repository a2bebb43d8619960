/* Stand-in for the game (Minecraft 1.16.5): a player. */
package net.minecraft.entity.player;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    public PlayerEntity(EntityType<?> type, World world) {
        super(type, world);
    }

    /** getCooledAttackStrength: 0 right after a swing, 1 once the hand's cooldown (5 ticks) has passed. */
    public float ab(float adjustTicks) {
        return Math.min(1, (ticksSinceLastSwing + adjustTicks) / 5);
    }
}

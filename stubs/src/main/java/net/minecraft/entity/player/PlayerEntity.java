/* Stand-in for the game (Minecraft 1.16.5): a player. */
package net.minecraft.entity.player;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    public PlayerEntity(EntityType<?> type, World world) {
        super(type, world);
    }
}

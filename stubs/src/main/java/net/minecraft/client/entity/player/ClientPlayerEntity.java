/* Stand-in for the game (Minecraft 1.16.5): the local player. */
package net.minecraft.client.entity.player;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class ClientPlayerEntity extends PlayerEntity {
    /** rotationYaw */
    public float ge;

    public ClientPlayerEntity(EntityType<?> type, World world) {
        super(type, world);
    }
}

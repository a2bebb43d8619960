/* Stand-in for the game (Minecraft 1.16.5): the local player. */
package net.minecraft.client.entity.player;

import net.minecraft.entity.player.PlayerEntity;

public class ClientPlayerEntity extends PlayerEntity {
    /** rotationYaw */
    public float ge;
}

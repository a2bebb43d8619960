/* Stand-in for the game (Minecraft 1.16.5): the local player. */
package net.minecraft.client.entity.player;

public class ClientPlayerEntity {
    /** rotationYaw */
    public float ge;
}

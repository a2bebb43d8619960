/* Stand-in for the game (Minecraft 1.16.5): a player. */
package net.minecraft.entity.player;

public class PlayerEntity {
}

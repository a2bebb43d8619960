/* Stand-in for the game (Minecraft 1.16.5): a living entity. */
package net.minecraft.entity;

public class LivingEntity {
}

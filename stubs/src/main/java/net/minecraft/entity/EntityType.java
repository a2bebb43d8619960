/* Stand-in for the game (Minecraft 1.16.5): a kind of entity. */
package net.minecraft.entity;

public class EntityType<T extends Entity> {
    public static final EntityType<?> PLAYER = new EntityType<>();
    public static final EntityType<?> ZOMBIE = new EntityType<>();
    public static final EntityType<?> ENDER_PEARL = new EntityType<>();
}

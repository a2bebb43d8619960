/* Stand-in for the game (Minecraft 1.16.5): an entity with its world, id and position. */
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
    private final EntityType<?> type;
    public World world;
    private int entityId;
    private double posX;
    private double posY;
    private double posZ;
    private float eyeHeight = 1.62F;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.world = world;
    }

    public EntityType<?> getType() {
        return type;
    }

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int id) {
        this.entityId = id;
    }

    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    /** getPosX */
    public double C() {
        return posX;
    }

    /** getPosY */
    public double D() {
        return posY;
    }

    /** getPosZ */
    public double G() {
        return posZ;
    }

    /** getEyeHeight */
    public float cY() {
        return eyeHeight;
    }
}

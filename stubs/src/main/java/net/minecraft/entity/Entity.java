/* Stand-in for the game (Minecraft 1.16.5): an entity with its world, id and position. */
package net.minecraft.entity;

import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Entity {
    private final EntityType<?> type;
    public World world;
    private int entityId;
    private double posX;
    private double posY;
    private double posZ;
    private float eyeHeight = 1.62F;
    /** lastTickPosX, lastTickPosY, lastTickPosZ: the position at the previous tick. */
    public double aU, aV, aW;
    public double lastTickPosX, lastTickPosY, lastTickPosZ;
    public double prevPosX, prevPosY, prevPosZ;
    public final Vector3d motion = new Vector3d(0, 0, 0);
    public float rotationYaw;
    public float rotationPitch;
    private float width = 0.6F;
    private float height = 1.8F;
    /** A flag the files read under its obfuscated name only; set for every entity here. */
    public boolean ma = true;
    private boolean sprinting;
    private String name = "Entity";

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

    public double getPosX() {
        return posX;
    }

    public double getPosY() {
        return posY;
    }

    public double getPosZ() {
        return posZ;
    }

    /** getPositionVec */
    public Vector3d 的妻子_2() {
        return new Vector3d(posX, posY, posZ);
    }

    /** The position between the last tick's and the current one (getPositionVec at a partial tick). */
    public Vector3d 櫻桃保護(float partialTicks) {
        return new Vector3d(aU + (posX - aU) * partialTicks, aV + (posY - aV) * partialTicks, aW + (posZ - aW) * partialTicks);
    }

    /** getYaw */
    public float cX() {
        return rotationYaw;
    }

    /** getPitch */
    public float j(float partialTicks) {
        return rotationPitch;
    }

    public float getWidth() {
        return width;
    }

    /** getWidth */
    public float cZ() {
        return width;
    }

    /** getHeight */
    public float da() {
        return height;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public void setCustomName(String name) {
        this.name = name;
    }

    /** getName */
    public ITextComponent 胖子操你這個傷害的婊子結束了() {
        return new StringTextComponent(name);
    }

    /** getDistance */
    public float 吉普賽人操了我的雞巴(Entity entity) {
        double dx = C() - entity.C(), dy = D() - entity.D(), dz = G() - entity.G();
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /** getEyeHeight */
    public float cY() {
        return eyeHeight;
    }
}

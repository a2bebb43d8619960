/* Stand-in for the game (Minecraft 1.16.5): an entity with its world, id, position, motion and rotation as plain state. */
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class Entity {
    private final EntityType<?> type;
    public World world;
    private int entityId;
    protected UUID entityUniqueID = UUID.randomUUID();
    /** The position; getPositionVec hands out this vector, so writing it moves the entity. */
    private final Vector3d positionVec = new Vector3d(0, 0, 0);
    public double lastTickPosX, lastTickPosY, lastTickPosZ;
    public double prevPosX, prevPosY, prevPosZ;
    public final Vector3d motion = new Vector3d(0, 0, 0);
    public float rotationYaw;
    public float rotationPitch;
    public float fallDistance;
    public boolean onGround;
    public boolean inWater;
    private boolean noGravity;
    private boolean sprinting;
    private boolean sneaking;
    private boolean swimming;
    private float eyeHeight = 1.62F;
    private float height = 1.8F;
    private float width = 0.6F;
    /** A flag the files read under its obfuscated name only; set for every entity here. */
    public boolean ma = true;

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

    public UUID getUniqueID() {
        return entityUniqueID;
    }

    public void setPosition(double x, double y, double z) {
        positionVec.x = x;
        positionVec.y = y;
        positionVec.z = z;
    }

    public double getPosX() {
        return positionVec.x;
    }

    public double getPosY() {
        return positionVec.y;
    }

    public double getPosZ() {
        return positionVec.z;
    }

    /** lastTickPosX */
    public double getPrevX() {
        return lastTickPosX;
    }

    /** lastTickPosZ */
    public double getPrevZ() {
        return lastTickPosZ;
    }

    public Vector3d getPositionVec() {
        return positionVec;
    }

    public BlockPos getPosition() {
        return new BlockPos(getPosX(), getPosY(), getPosZ());
    }

    public Vector3d getMotion() {
        return motion;
    }

    public void setMotion(double x, double y, double z) {
        motion.x = x;
        motion.y = y;
        motion.z = z;
    }

    public boolean isOnGround() {
        return onGround;
    }

    public boolean isInWater() {
        return inWater;
    }

    public boolean hasNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void setSwimming(boolean swimming) {
        this.swimming = swimming;
    }

    public boolean isSwimming() {
        return swimming;
    }

    public double getDistanceSq(Entity entity) {
        return positionVec.squareDistanceTo(entity.getPositionVec());
    }

    public double getDistanceSq(Vector3d vec) {
        return positionVec.squareDistanceTo(vec);
    }

    public Pose getPose() {
        // Always standing here; the game returns the synced pose, such as crouching or swimming.
        return Pose.STANDING;
    }

    public float getEyeHeight(Pose pose) {
        // The pose is ignored here, while the game's eye height depends on it.
        return eyeHeight;
    }

    /** The position between the last tick's and the current one (getPositionVec at a partial tick). */
    public Vector3d 櫻桃保護(float partialTicks) {
        return new Vector3d(lastTickPosX + (getPosX() - lastTickPosX) * partialTicks, lastTickPosY + (getPosY() - lastTickPosY) * partialTicks, lastTickPosZ + (getPosZ() - lastTickPosZ) * partialTicks);
    }

    public float getYaw() {
        return rotationYaw;
    }

    public float getPitch(float partialTicks) {
        // Partial ticks are ignored here; the game blends previous and current pitch.
        return rotationPitch;
    }

    public float getWidth() {
        return width;
    }

    public float getEyeHeight() {
        return eyeHeight;
    }

    public float getHeight() {
        return height;
    }

    public void copyLocationAndAnglesFrom(Entity entity) {
        setPosition(entity.getPosX(), entity.getPosY(), entity.getPosZ());
        this.rotationYaw = entity.rotationYaw;
        this.rotationPitch = entity.rotationPitch;
    }

    public ITextComponent getName() {
        // The game names an unnamed entity by its type, not by this UUID.
        return new StringTextComponent(getScoreboardName());
    }

    /** The name the scoreboard keeps the entity's scores under. */
    public String getScoreboardName() {
        return entityUniqueID.toString();
    }

    public float getDistance(Entity entity) {
        return (float) Math.sqrt(getDistanceSq(entity));
    }
}

/* Stand-in for the game (Minecraft 1.16.5): the client's world with its entities. */
package net.minecraft.client.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;

public class ClientWorld extends World {
    private final List<Entity> entities = new ArrayList<>();
    private long dayTime;

    public ClientWorld(RegistryKey<World> dimension) {
        super(dimension);
    }

    public void addEntity(int entityId, Entity entity) {
        entity.setEntityId(entityId);
        entity.world = this;
        entities.add(entity);
    }

    public void removeEntityFromWorld(int entityId) {
        entities.removeIf(e -> e.getEntityId() == entityId);
    }

    /** Daylight strength, 0.2 at night to 1 at noon; the stand-in keeps it noon. */
    public float getSunBrightness(float partialTicks) {
        return 1.0F;
    }

    public long getDayTime() {
        return dayTime;
    }

    /** setDayTime */
    public void 瘟疫(long time) {
        this.dayTime = time;
    }

    /** The start of each tick: every entity's last-tick and previous position take its current one, before it moves. */
    public void tickEntities() {
        for (Entity e : entities) {
            e.aU = e.lastTickPosX = e.prevPosX = e.C();
            e.aV = e.lastTickPosY = e.prevPosY = e.D();
            e.aW = e.lastTickPosZ = e.prevPosZ = e.G();
            if (e instanceof LivingEntity living) {
                living.kI = e.rotationYaw;
                living.ticksSinceLastSwing++;
            }
        }
    }

    public Iterable<Entity> getAllEntities() {
        return entities;
    }

    /** getAllEntities */
    public Iterable<Entity> C() {
        return getAllEntities();
    }

    /** getAllEntities */
    public Iterable<Entity> 客戶端保護() {
        return getAllEntities();
    }
}

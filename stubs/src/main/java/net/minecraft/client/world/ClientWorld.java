/* Stand-in for the game (Minecraft 1.16.5): the client's world with its entities, by id. */
package net.minecraft.client.world;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;

public class ClientWorld extends World {
    private final Map<Integer, Entity> entitiesById = new LinkedHashMap<>();
    private long dayTime;

    public ClientWorld(RegistryKey<World> dimension) {
        super(dimension);
    }

    /** As in the game, an entity already under that id is removed first. */
    public void addEntity(int entityId, Entity entity) {
        removeEntityFromWorld(entityId);
        entity.setEntityId(entityId);
        entity.world = this;
        entitiesById.put(entityId, entity);
    }

    public void removeEntityFromWorld(int entityId) {
        entitiesById.remove(entityId);
    }

    @Override
    public Entity getEntityByID(int id) {
        return entitiesById.get(id);
    }

    /** Daylight strength, 0.2 at night to 1 at noon; the stand-in keeps it noon. */
    public float getSunBrightness(float partialTicks) {
        return 1.0F;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long time) {
        this.dayTime = time;
    }

    /** The start of each tick: every entity's last-tick and previous position take its current one, before it moves. */
    public void tickEntities() {
        for (Entity e : entitiesById.values()) {
            e.lastTickPosX = e.prevPosX = e.getPosX();
            e.lastTickPosY = e.prevPosY = e.getPosY();
            e.lastTickPosZ = e.prevPosZ = e.getPosZ();
            if (e instanceof LivingEntity living) {
                living.prevRotationYaw = e.rotationYaw;
                living.ticksSinceLastSwing++;
            }
        }
    }

    public Iterable<Entity> getAllEntities() {
        // A copy, so entities may be added or removed while looping; the game returns a live view.
        return new ArrayList<>(entitiesById.values());
    }

    public List<AbstractClientPlayerEntity> getPlayers() {
        List<AbstractClientPlayerEntity> players = new ArrayList<>();
        for (Entity entity : entitiesById.values()) {
            if (entity instanceof AbstractClientPlayerEntity player)
                players.add(player);
        }
        return players;
    }
}

/* Stand-in for the game (Minecraft 1.16.5): an entity status packet; status 2 is a hurt entity. */
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.world.World;

public class SEntityStatusPacket implements Packet<Object> {
    private final int entityId;
    private final byte action;

    public SEntityStatusPacket(Entity entity, byte action) {
        this.entityId = entity.getEntityId();
        this.action = action;
    }

    public byte getAction() {
        return action;
    }

    public Entity getEntity(World world) {
        return world.getEntityByID(entityId);
    }
}

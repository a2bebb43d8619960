/* Stand-in for the game (Minecraft 1.16.5): a player action such as pressing or releasing sneak. */
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;

public class CEntityActionPacket implements Packet<Object> {
    private final Action action;

    public CEntityActionPacket(Entity entity, Action action) {
        // The entity is ignored; the game sends its id.
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    public enum Action {
        PRESS_SHIFT_KEY, RELEASE_SHIFT_KEY, STOP_SLEEPING, START_SPRINTING, STOP_SPRINTING
    }
}

/* Stand-in for the game (Minecraft 1.16.5): tells the server which hotbar slot is selected. */
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class CHeldItemChangePacket implements Packet<Object> {
    private final int slotId;

    public CHeldItemChangePacket(int slotId) {
        this.slotId = slotId;
    }

    public int getSlotId() {
        return slotId;
    }
}

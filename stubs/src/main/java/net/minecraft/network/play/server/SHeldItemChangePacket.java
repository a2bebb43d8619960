/* Stand-in for the game (Minecraft 1.16.5): the server setting the selected hotbar slot. */
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class SHeldItemChangePacket implements Packet<Object> {
    private final int heldItemHotbarIndex;

    public SHeldItemChangePacket(int heldItemHotbarIndex) {
        this.heldItemHotbarIndex = heldItemHotbarIndex;
    }

    public int getHeldItemHotbarIndex() {
        return heldItemHotbarIndex;
    }
}

/* Stand-in for the game (Minecraft 1.16.5): asks the server to bring an inventory slot to the hotbar. */
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class CPickItemPacket implements Packet<Object> {
    private final int pickIndex;

    public CPickItemPacket(int pickIndex) {
        this.pickIndex = pickIndex;
    }

    public int getPickIndex() {
        return pickIndex;
    }
}

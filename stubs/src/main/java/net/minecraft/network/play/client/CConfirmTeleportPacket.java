/* Stand-in for the game (Minecraft 1.16.5): the client's confirmation of a server teleport. */
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class CConfirmTeleportPacket implements Packet<Object> {
    private final int teleportId;

    public CConfirmTeleportPacket(int teleportId) {
        this.teleportId = teleportId;
    }

    public int getTeleportId() {
        return teleportId;
    }
}

/* Stand-in for the game (Minecraft 1.16.5): the client's confirmation of a server teleport (CConfirmTeleportPacket). */
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class u737cu7334 implements Packet<Object> {
    private final int teleportId;

    public u737cu7334(int teleportId) {
        this.teleportId = teleportId;
    }

    public int getTeleportId() {
        return teleportId;
    }
}

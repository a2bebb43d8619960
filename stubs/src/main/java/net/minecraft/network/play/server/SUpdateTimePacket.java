/* Stand-in for the game (Minecraft 1.16.5): the server's time update packet. */
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class SUpdateTimePacket implements Packet<Object> {
    private final long worldTime;

    public SUpdateTimePacket(long worldTime) {
        this.worldTime = worldTime;
    }

    public long getWorldTime() {
        return worldTime;
    }
}

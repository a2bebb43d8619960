/* Stand-in for the game (Minecraft 1.16.5): the connection to the server; packets sent are kept in order. */
package net.minecraft.client.network.play;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.Packet;

public class ClientPlayNetHandler {
    private final GameProfile profile;
    public final List<Packet<?>> sentPackets = new ArrayList<>();

    public ClientPlayNetHandler(GameProfile profile) {
        this.profile = profile;
    }

    public GameProfile getGameProfile() {
        return profile;
    }

    public void sendPacket(Packet<?> packet) {
        sentPackets.add(packet);
    }

    /** sendPacket */
    public void 死囚雞巴吸吮(Packet<?> packet) {
        sendPacket(packet);
    }
}

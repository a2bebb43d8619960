/* Stand-in for the game (Minecraft 1.16.5): the connection to the server. Packets in and out pass the client's hook (a packet event through EventDispatcher); what is not cancelled is recorded. */
package net.minecraft.client.network.play;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.event.EventDispatcher;
import app.event.app2.events.PacketEvent;
import net.minecraft.network.Packet;

public class ClientPlayNetHandler {
    public final List<Packet<?>> sentPackets = new ArrayList<>();
    public final List<Packet<?>> receivedPackets = new ArrayList<>();
    /** The tab list: one entry per player the server lists, by id. */
    public final Map<UUID, NetworkPlayerInfo> playerInfoMap = new LinkedHashMap<>();

    public NetworkPlayerInfo getPlayerInfo(UUID id) {
        return playerInfoMap.get(id);
    }

    public Collection<NetworkPlayerInfo> getPlayerInfoMap() {
        return playerInfoMap.values();
    }

    public void sendPacket(Packet<?> packet) {
        PacketEvent event = new PacketEvent(packet, PacketEvent.Direction.SEND);
        EventDispatcher.onEvent(event);
        if (!event.isCancelled())
            sentPackets.add(packet);
    }

    /** A packet arriving from the server. */
    public void handlePacket(Packet<?> packet) {
        PacketEvent event = new PacketEvent(packet, PacketEvent.Direction.RECEIVE);
        EventDispatcher.onEvent(event);
        if (!event.isCancelled())
            receivedPackets.add(packet);
    }
}

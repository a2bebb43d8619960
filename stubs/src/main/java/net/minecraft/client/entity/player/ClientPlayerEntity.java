/* Stand-in for the game (Minecraft 1.16.5): the local player. Chat it sends passes the client's hook (a chat event through EventDispatcher); what is not cancelled goes to the server, recorded in sentMessages. */
package net.minecraft.client.entity.player;

import java.util.ArrayList;
import java.util.List;

import app.event.EventDispatcher;
import app.event.app2.events.ChatEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.entity.EntityType;
import net.minecraft.util.MovementInput;
import net.minecraft.world.World;

public class ClientPlayerEntity extends AbstractClientPlayerEntity {
    /** The session's connection. */
    public final ClientPlayNetHandler connection = Minecraft.getInstance().getConnection();
    public final List<String> sentMessages = new ArrayList<>();
    public MovementInput movementInput = new MovementInput();
    /** The position last sent to the server (each tick). */
    public double lastReportedPosX, lastReportedPosY, lastReportedPosZ;
    /** A flag under its obfuscated name, read by Jesus (the files give no other name for it). */
    public boolean mc;

    public ClientPlayerEntity(EntityType<?> type, World world) {
        super(type, world);
    }

    public void sendChatMessage(String message) {
        ChatEvent event = new ChatEvent(message, ChatEvent.Type.SEND);
        EventDispatcher.onEvent(event);
        // Nothing goes through the connection; the game sends a chat packet to the server instead.
        if (!event.isCancelled())
            sentMessages.add(message);
    }

    @Override
    public void closeScreen() {
        Minecraft.getInstance().displayGuiScreen(null);
    }
}

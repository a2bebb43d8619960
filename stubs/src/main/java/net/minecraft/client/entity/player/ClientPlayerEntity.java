/* Stand-in for the game (Minecraft 1.16.5): the local player, sending through the client's connection. */
package net.minecraft.client.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.network.play.client.CChatMessagePacket;
import net.minecraft.util.MovementInput;

public class ClientPlayerEntity extends AbstractClientPlayerEntity {
    public final ClientPlayNetHandler connection;
    /** connection */
    public final ClientPlayNetHandler 死囚雞巴吸吮_6;
    public MovementInput movementInput = new MovementInput();
    /** A flag under its obfuscated name, read by Jesus (the files give no other name for it). */
    public boolean mc;

    public ClientPlayerEntity(Minecraft minecraft, ClientWorld world, ClientPlayNetHandler connection) {
        super(world, connection.getGameProfile());
        this.connection = connection;
        this.死囚雞巴吸吮_6 = connection;
    }

    public void sendChatMessage(String message) {
        connection.sendPacket(new CChatMessagePacket(message));
    }

    /** sendChatMessage */
    public void E(String message) {
        sendChatMessage(message);
    }
}

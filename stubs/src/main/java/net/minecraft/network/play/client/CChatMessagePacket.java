/* Stand-in for the game (Minecraft 1.16.5): a chat line the player sends. */
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class CChatMessagePacket implements Packet<Object> {
    private final String message;

    public CChatMessagePacket(String message) {
        // Kept whole here; the game cuts it to 256 characters.
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

package app.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.StringTextComponent;

public class ChatUtil {
    /**
     * Shows the message in the player's chat.
     */
    public static void sendMessage(String message) {
        // Only shown on this client; nothing is sent to the server.
        Minecraft.getInstance().ingameGUI.getChatGUI().printChatMessage(new StringTextComponent(message));
    }
}

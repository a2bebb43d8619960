/* Stand-in for the game (Minecraft 1.16.5): the chat input screen. */
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.StringTextComponent;

public class ChatScreen extends Screen {
    public ChatScreen(String defaultText) {
        super(new StringTextComponent(defaultText));
    }
}

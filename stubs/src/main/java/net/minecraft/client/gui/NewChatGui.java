/* Stand-in for the game (Minecraft 1.16.5): the chat shown on screen; printed lines are kept in order. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;

public class NewChatGui {
    public final List<ITextComponent> chatLines = new ArrayList<>();

    public void printChatMessage(ITextComponent message) {
        // Kept without limit; the game drops lines past a hundred.
        chatLines.add(message);
    }
}

/* Stand-in for the game (Minecraft 1.16.5): the tab list's header and footer, as the server set them. */
package net.minecraft.client.gui;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class PlayerTabOverlayGui {
    /**
     * Empty text until set; the game's header and footer are null until the server sends them.
     */
    public ITextComponent header = new StringTextComponent("");
    public ITextComponent footer = new StringTextComponent("");
}

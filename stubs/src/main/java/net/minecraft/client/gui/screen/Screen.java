/* Stand-in for the game (Minecraft 1.16.5): a screen with its title and size. */
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.ITextComponent;

public class Screen {
    protected final ITextComponent title;
    public int width;
    public int height;

    protected Screen(ITextComponent title) {
        this.title = title;
    }
}

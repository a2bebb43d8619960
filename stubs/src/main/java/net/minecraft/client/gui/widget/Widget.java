/* Stand-in for the game (Minecraft 1.16.5): a screen element with a position, a size and a message. */
package net.minecraft.client.gui.widget;

import net.minecraft.util.text.ITextComponent;

public abstract class Widget {
    public int x;
    public int y;
    protected int width;
    protected int height;
    private ITextComponent message;

    public Widget(int x, int y, int width, int height, ITextComponent title) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = title;
    }

    protected boolean isValidClickButton(int button) {
        return button == 0;
    }

    public ITextComponent getMessage() {
        return message;
    }

    public void setMessage(ITextComponent message) {
        this.message = message;
    }
}

/* Stand-in for the game (Minecraft 1.16.5): a screen element with a position, a size and a message. */
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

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

    public void render(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
    }

    /** A valid button pressed inside the bounds clicks the widget. */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (isValidClickButton(button) && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height) {
            onClick(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public void onClick(double mouseX, double mouseY) {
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

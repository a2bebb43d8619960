/* Stand-in for the game (Minecraft 1.16.5): a screen element with a position, a size, a message and active/visible flags. */
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.util.text.ITextComponent;

/**
 * A click plays no sound here, unlike the game's widget.
 */
public abstract class Widget extends AbstractGui {
    public int x;
    public int y;
    protected int width;
    protected int height;
    public boolean active = true;
    public boolean visible = true;
    private ITextComponent message;

    public Widget(int x, int y, int width, int height, ITextComponent title) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = title;
    }

    /**
     * A plain gray box takes the place of the game's button texture, and the message is never
     * drawn.
     */
    public void render(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        if (visible) {
            fill(matrixStack, x, y, x + width, y + height, active ? 0xFF6F6F6F : 0xFF2F2F2F);
        }
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (active && visible && isValidClickButton(button) && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height) {
            onClick(mouseX, mouseY);
            return true;
        }
        return false;
    }

    protected boolean isValidClickButton(int button) {
        return button == 0;
    }

    public void onClick(double mouseX, double mouseY) {
    }

    public ITextComponent getMessage() {
        return message;
    }

    public void setMessage(ITextComponent message) {
        this.message = message;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

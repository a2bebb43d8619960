package app.gui.shop.item.app2;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.notify.util.res.TextRenderer;
import app.render.draw.DrawUtil;
import app.gui.shop.item.widget.Widget;
import app.blur.Color2;

/**
 * Clickable text label drawn with a gradient. The box is the text size plus 2 px.
 */
public class TextLink extends Widget {
    public final String text;
    public final Runnable action;
    public final TextRenderer font;

    public TextLink(String text, TextRenderer font, float x, float y, Runnable action) {
        super(x, y, font.getStringWidth(text) + 2, font.getHeight() + 2);
        this.font = font;
        this.text = text;
        this.action = action;
    }

    @Override
    public void render(MatrixStack matrixStack, int mouseX, int mouseY) {
        DrawUtil.drawGradientText(matrixStack, font, text, x, y, Color2.getColor(0), Color2.getColor(90), 2000);
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        // Any mouse button triggers the action.
        if (isMouseOver(mouseX, mouseY)) {
            action.run();
        }
    }

    @Override
    public void tick() {

    }

    @Override
    public void keyPressed(int keyCode) {

    }

    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= this.x && mouseX <= this.x + this.width && mouseY >= this.y && mouseY <= this.y + this.height;
    }
}

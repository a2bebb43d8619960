package app.gui.shop.item.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

import app.Client;
import app.notify.util.res.TextRenderer;
import app.blur.Color2;
import app.blur.RenderUtil;

/**
 * Clickable labelled button whose fill, outline and text colour follow the client's light-theme flag.
 */
public class Button extends Widget {

    private final Runnable action;
    private final String title;
    private final TextRenderer font;

    public Button(String title, TextRenderer fontRenderer, float x, float y, float width, float height, Runnable action) {
        super(x, y, width, height);
        this.action = action;
        this.title = title;
        this.font = fontRenderer;
    }

    @Override
    public void render(MatrixStack matrixStack, int mouseX, int mouseY) {
        RenderUtil.RectRenderer.drawRoundedRect(x, y, width, height, 4f,
                Color2.getColor(0), Color2.getColor(90), Color2.getColor(180), Color2.getColor(360));
        if (Client.getInstance().lightTheme) {
            RenderUtil.RectRenderer.drawRect(x, y, width, height, 4f, Color.WHITE.getRGB());
            RenderUtil.RectRenderer.drawRoundOutline(x - 1, y - 1, width + 2, height + 2, 4, 1, new Color(0xA9A9A9));
            // Label is centred in both axes; for example, width 100 and text width 40 put the text
            // at x + 30.
            this.font.drawString(title, x + (width - this.font.getStringWidth(title)) / 2, y + (height - this.font.getHeight()) / 2, 0x1);
        } else {
            RenderUtil.RectRenderer.drawRect(x, y, width, height, 4f, Color.BLACK.getRGB());
            RenderUtil.RectRenderer.drawRoundOutline(x - 1, y - 1, width + 2, height + 2, 4, 1, Color.GRAY);
            this.font.drawString(title, x + (width - this.font.getStringWidth(title)) / 2, y + (height - this.font.getHeight()) / 2, -1);
        }
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        // Any mouse button runs the action, but only inside the bounds.
        if (isMouseOver(mouseX, mouseY)) this.action.run();
    }

    @Override
    public void tick() {

    }

    @Override
    public void keyPressed(int keyCode) {

    }

    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        // Both edges are inclusive.
        return mouseX >= x && mouseX <= x + width &&
                mouseY >= y && mouseY <= y + height;
    }
}

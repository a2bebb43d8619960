/*
 * Renders a menu button as stacked rounded gradient rectangles with a hover effect and a centered
 * label that follows the theme. Each frame the animation field is eased toward 1 while the pointer
 * is over the button and toward 0 otherwise. The hovered branch scales the highlight's width and
 * height by that value.
 */
package app.timing;

import java.awt.Color;

import app.Client;
import app.blur.Color2;
import app.blur.RenderUtil;
import app.blur.RectRenderer;
import app.render.draw.DrawUtil;
import app.util.font.Fonts;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.ITextComponent;

public class AnimatedButton extends Button {

    /**
     * Carries the eased value from one frame to the next and starts at 0.
     */
    float animation;

    public AnimatedButton(int x, int y, int width, int height, ITextComponent title, Button.IPressable pressedAction) {
        super(x, y, width, height, title, pressedAction);
    }

    @Override
    public void render(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {

        final boolean hovered = RenderUtil.isHovered(mouseX, mouseY, x, y, width, height);

        // Passes the stored value, the target and 10 to DrawUtil.lerp, and keeps the result for
        // the next frame.
        animation = DrawUtil.lerp(animation, hovered ? 1 : 0, 10f);

        // Draws two rectangles over the same inset bounds with corner radii 8 and 4, and takes
        // their corner colors from Color2.getColor at 0, 90, 180 and 360.
        RectRenderer.drawRoundedRect(x + 7, y + 4, width - 14, height - 10, 8, Color2.getColor(0f), Color2.getColor(90f), Color2.getColor(180f), Color2.getColor(360f));
        RectRenderer.drawRoundedRect(x + 7, y + 4, width - 14, height - 10, 4.0f, Color2.getColor(0f), Color2.getColor(90f), Color2.getColor(180f), Color2.getColor(360f));

        if(hovered) {
            // The size shrinks by 14 and 10 pixels times the animation value. With width 100,
            // height 40 and animation 0.5 it is drawn 93 by 35, and at 1 it reaches the base 86 by
            // 30.
            RectRenderer.drawRoundedRect(x + 7, y + (4 * (animation / animation)), width - 14 * animation, height - 10 * animation, 8, Color2.getColor(0f), Color2.getColor(90f), Color2.getColor(180f), Color2.getColor(360f));
            RectRenderer.drawRoundedRect(x + 7, y + (4 * (animation / animation)), width - 14 * animation, height - 10 * animation, 8.0f, Color2.getColor(0f), Color2.getColor(90f), Color2.getColor(180f), Color2.getColor(360f));
         } else {

            // The plain fill flips with the light-theme flag, white when set and black when not.
            if (Client.getInstance().lightTheme) {
                RectRenderer.drawRect(x + 7, y + 4, width - 14, height - 10, 4.0f, Color.WHITE.getRGB());
            } else {
                RectRenderer.drawRect(x + 7, y + 4, width - 14, height - 10, 4.0f, Color.BLACK.getRGB());
            }
        }

        // The label is black on the light theme and white otherwise, centered horizontally on the
        // button.
        if (Client.getInstance().lightTheme) {
            Fonts.fonts[20].drawCenteredString(matrixStack, this.getMessage().getString(), this.x + this.width / 2.0f, this.y + this.height / 2.0f - Fonts.fonts[23].getHeight() / 2.0f + 2.0f, Color.BLACK.getRGB());
        } else {
            Fonts.fonts[20].drawCenteredString(matrixStack, this.getMessage().getString(), this.x + this.width / 2.0f, this.y + this.height / 2.0f - Fonts.fonts[23].getHeight() / 2.0f + 2.0f, Color.WHITE.getRGB());
        }
    }
}

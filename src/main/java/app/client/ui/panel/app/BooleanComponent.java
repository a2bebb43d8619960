/*
 * Draws one settings row for a boolean option, a label plus an 8-pixel check box whose fill and
 * tick fade in or out, and flips the option on a left click inside the row.
 */
package app.client.ui.panel.app;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

import net.minecraft.util.ResourceLocation;

import app.Client;
import app.blur.Color2;
import app.blur.RectRenderer;
import app.util.font.Fonts;
import app.blur.RenderUtil;
import app.client.ui.panel.ModuleComponent;
import app.client.ui.panel.Component;
import app.clickgui.module.moduleinfo.app.BooleanValue;

public class BooleanComponent extends Component {
    public ModuleComponent parent;
    public BooleanValue option;
    /**
     * Starts at 0, so an option that is already on fades in over its first frames.
     */
    public float animation;
    public BooleanComponent(ModuleComponent parent, BooleanValue option){
        this.parent = parent;
        this.option = option;
        // Also stored as the base-class setting, alongside the typed option field.
        this.setting = option;
    }

    @Override
    public void render(MatrixStack stack, final int mouseX, final int mouseY) {
        y -= 1;
        double max = option.isOn() ? 6.5f: 0;

        // Eases toward 6.5 while the option is on and toward 0 otherwise; dividing by 6.5 below
        // gives a 0 to 1 blend.
        animation = Color2.lerp(animation, (float) max, 7);
        if(Client.getInstance().lightTheme){
            // Light theme draws the label black; otherwise it is white.
            Fonts.fonts[13].drawString(stack, option.getName(), x + 13, y + height / 1f - Fonts.fonts[13].getHeight() / 2f + 2f, Color.BLACK.getRGB());
        } else {
            Fonts.fonts[13].drawString(stack, option.getName(), x + 13, y + height / 1f - Fonts.fonts[13].getHeight() / 2f + 2f, Color.white.getRGB());
        }

        // Fill blends from dark gray to Color2.getColor(90); at animation 3.25 the blend is
        // halfway.
        int color = Color2.interpolate(new Color(40,40,40,255).getRGB(), Color2.getColor(90), animation / 6.5f);
        // The box sits at x + width - 18, so it stays 18 pixels in from the right edge whatever
        // the row width.
        RectRenderer.drawRoundedRect(x + width - 25 + 3 + 3 + 1, y + 6, 8, 8, 8, color);
        RectRenderer.drawRoundedRect( x + width - 25 + 3 + 3 + 1, y + 6, 8, 8, 3, color);
        int checkColor = Color2.interpolate(new Color(40,40,40,255).getRGB(), Color.WHITE.getRGB(), animation / 6.5f);
        RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/check.png"),  x + width - 25 + 3 + 3 + 1, y + 6, 8,8, checkColor);
    }

    @Override
    public void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
        // Only the left button toggles the option.
        if (mouseButton == 0) {
            // The hit area works out to x - 7, y, width by height, so a click anywhere along the
            // row counts, not only on the box.
            if (RenderUtil.isHovered(mouseX, mouseY, x + width - width - 7, y + height / 2f - height / 2f, width, height)) {
                this.option.toggle();
            }
        }
    }

    /**
     * Releases, keys and typed characters are ignored; only a click changes the option.
     */
    @Override
    public void mouseReleased(final int mouseX, final int mouseY, final int mouseButton) {
    }

    @Override
    public void keyPressed(final int keyCode, final int scanCode, final int modifiers) {
    }

    @Override
    public void charTyped(final char codePoint, final int modifiers) {
    }
}

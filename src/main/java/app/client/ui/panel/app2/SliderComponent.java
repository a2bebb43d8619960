/*
 * Draws a numeric setting as a labelled bar and lets the user drag it to change the value. A click
 * inside the component sets the dragging flag. While the flag is set, each render turns the mouse
 * x into a value and writes it to the setting. mouseReleased or exit clears the flag. The drawn
 * fill width is then worked out again from the stored value and eased over frames through the two
 * animated fields.
 */
package app.client.ui.panel.app2;

import app.Client;
import app.client.ui.panel.ModuleComponent;
import app.aim.target.MathUtil;
import app.blur.Color2;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

import static app.util.font.Fonts.fonts;
import static app.blur.Color2.getColor;
import static app.blur.RectRenderer.drawRect;
import static app.blur.RectRenderer.drawRoundedRect;

public class SliderComponent extends app.client.ui.panel.Component {
    public ModuleComponent parent;
    public app.clickgui.module.moduleinfo.app.SliderSetting slider;
    public boolean dragging;
    public float animatedWidth, animatedThumb;

    public SliderComponent(ModuleComponent parent, app.clickgui.module.moduleinfo.app.SliderSetting slider) {
        this.parent = parent;
        this.slider = slider;
        this.setting = slider;
    }


    @Override
    public void render(MatrixStack stack, int mouseX, int mouseY) {
        y -= 1;
        if (dragging) {
            // map the mouse position on the track to a value between min and max
            float sliderWidth = (((mouseX - x - 13) / (width - 27)) * (slider.getMax() - slider.getMin()) + slider.getMin());
            // The raw value goes through MathUtil.snap with the setting's increment before it is
            // stored, so the setting is written on every frame while a drag lasts.
            sliderWidth = (float) MathUtil.snap(sliderWidth, slider.getIncrement());
            slider.setValue(sliderWidth);
        }
        // Turns the stored value back into a fill length over a track that is width minus 27
        // pixels long; for min 0, max 10, value 5 and width 127 this gives 0.5 × 100 = 50.
        float sliderWidth = ((slider.getValue().floatValue() - slider.getMin()) / (slider.getMax() - slider.getMin())) * (width - 27);

        // Both fields ease toward the same target but pass different third arguments to lerp, so
        // the gradient fill and the grey thumb bar can move at different rates.
        animatedWidth = Color2.lerp(animatedWidth, sliderWidth, 10);
        animatedThumb = Color2.lerp(animatedThumb, sliderWidth, 1);
        int h1 = getColor(90);
        int h2 = Color.WHITE.getRGB();
        drawRect(x + 13, y + height / 2 + 2, animatedWidth, 5, 8, getColor(0), getColor(90), getColor(180), getColor(360));
        // The light-theme flag picks the light or dark track, and the text below switches between
        // black and white to match.
        if (Client.getInstance().lightTheme) {
            drawRoundedRect(x + 13, y + height / 2.05F + 1.5F, 80, 6.5F, 3, new Color(199, 199, 199, 255).getRGB());
        } else

            drawRoundedRect(x + 13, y + height / 2.05F + 1.5F, 80, 6.5F, 3, new Color(54, 54, 54, 255).getRGB());

        drawRoundedRect(x + 13, y + height / 2.05F + 1.5F, animatedThumb, 6.5F, 3, new Color(82, 82, 82, 255).getRGB());
        drawRect(x + 13, y + height / 2 + 2, animatedWidth, 5, 2.0F, getColor(0), getColor(90), getColor(180), getColor(360));
        if (Client.getInstance().lightTheme){
        fonts[12].drawString(stack, slider.getName(), x + 11, y - 1 + (height / 8), Color.BLACK.getRGB());

        fonts[12].drawString(stack, String.valueOf(slider.getValue().floatValue()), x + 7 + width - 19 - fonts[12].getStringWidth(String.valueOf(slider.getValue().floatValue())), y - 1 + (height / 9), Color.BLACK.getRGB());
        } else {
            fonts[12].drawString(stack, slider.getName(), x + 11, y - 1 + (height / 8), Color.white.getRGB());

            fonts[12].drawString(stack, String.valueOf(slider.getValue().floatValue()), x + 7 + width - 19 - fonts[12].getStringWidth(String.valueOf(slider.getValue().floatValue())), y - 1 + (height / 9), Color.white.getRGB());

        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // Any mouse button inside the component starts a drag; the value itself changes in render,
        // not here.
        if (isHovered(mouseX, mouseY)) {
            dragging = true;
        }
    }

    @Override
    public void keyPressed(int keyCode, int scanCode, int modifiers) {

    }

    @Override
    public void charTyped(char codePoint, int modifiers) {

    }

    @Override
    public void exit() {
        super.exit();
        // The flag is cleared here as well as on release, so render stops following the mouse once
        // exit has been called.
        dragging = false;
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {
        dragging = false;
    }
}

/*
 * Draws a row for a button setting, with its name on the left and a fixed label inside a dark
 * rounded box on the right, and runs the setting's action on a left click. Only rendering and
 * clicks do anything; release, key and character events are empty.
 */
package app.client.ui.panel.app2;

import app.client.ui.panel.ModuleComponent;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

import static app.util.font.Fonts.fonts;
import static app.blur.Color2.rgba;
import static app.blur.RectRenderer.drawRoundedRect;

public class ButtonComponent extends app.client.ui.panel.Component {
    public app.client.ui.panel.ModuleComponent parent;
    public app.clickgui.module.moduleinfo.app.ButtonSetting button;

    public ButtonComponent(ModuleComponent parent, app.clickgui.module.moduleinfo.app.ButtonSetting button) {
        this.parent = parent;
        this.button = button;
        this.setting = button;
    }

    @Override
    public void render(MatrixStack stack, int mouseX, int mouseY) {
        fonts[13].drawString(stack, button.getName(), x + 10, y + height / 2 - fonts[13].getHeight() / 2f + 2, Color.WHITE.getRGB());
        // The box is the label's width plus 4 pixels of padding, never narrower than 10, and it
        // sits 10 pixels in from the right edge.
        float wwidth = Math.max(10, fonts[13].getStringWidth("Открыть") + 4);
        drawRoundedRect(x + width - wwidth - 10, y + 2, wwidth, 10, 2.5F, rgba(20, 21, 24, 255));
        fonts[13].drawCenteredString(stack, "Открыть", x + width - wwidth - 10 + wwidth / 2, y + height / 2 - fonts[13].getHeight() / 2f + 2, Color.WHITE.getRGB());
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // Button 0 is the left mouse button, so other buttons never trigger the action.
        if (mouseButton == 0 && app.blur.RenderUtil.isHovered(mouseX, mouseY, x + width - width - 7f, y + height / 2 - height / 2, width, height)) {
            button.getAction().run();
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {

    }

    @Override
    public void keyPressed(int keyCode, int scanCode, int modifiers) {

    }

    @Override
    public void charTyped(char codePoint, int modifiers) {

    }
}

/*
 * Draws a settings row with the colour setting's name and a small rounded swatch, and lets a click
 * on the swatch open or close this row's ColorPickerWidget. The open picker is kept in one static
 * field shared by every row, so opening one row's picker replaces whichever was open, and clicking
 * the same swatch again clears it.
 */
package app.client.ui.panel.app2;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

import app.Client;
import app.client.ui.ColorPickerWidget;
import app.client.ui.panel.ModuleComponent;
import app.util.font.Fonts;
import app.blur.RenderUtil;

/**
 * Settings row showing a ColorSetting's name and a small swatch; clicking the swatch opens this
 * row's picker.
 */
public class ColorComponent extends app.client.ui.panel.Component {

    /**
     * Shared by every colour row; null means no picker is open, and only mouseClicked here assigns
     * it in the shown code.
     */
    public static ColorPickerWidget activePicker = null;

    public app.clickgui.module.moduleinfo.app.ColorSetting colorValue;
    public ModuleComponent parent;
    public ColorPickerWidget picker;

    public ColorComponent(ModuleComponent parent, app.clickgui.module.moduleinfo.app.ColorSetting colorValue) {
        this.parent = parent;
        this.colorValue = colorValue;
        // Also stored in the inherited setting field so base-class logic works on the same setting
        // object.
        this.setting = colorValue;

        picker = new ColorPickerWidget(this);
    }

    @Override
    public void render(MatrixStack matrixStack, int mouseX, int mouseY) {
        if (Client.getInstance().lightTheme) {
            Fonts.fonts[14].drawString(matrixStack, colorValue.getName(), x + 10,
                    y + height / 2 - 1, Color.BLACK.getRGB());
        } else {
            Fonts.fonts[14].drawString(matrixStack, colorValue.getName(), x + 10,
                    y + height / 2 - 1, -1);
        }

        float size = 8;

        // The swatch is 8 px square with corner radius 3, centred 15 px in from the row's right
        // edge.
        RenderUtil.RectRenderer.drawRoundedRect(x + panelWidth - 15 - size / 2, y + height / 2 - size / 2, size,
                size, 3, colorValue.getColor().getRGB());
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // The hit box is 12 px around the same centre as the 8 px swatch drawn in render, so
        // clicks just outside the visible swatch still count.
        float size = 12;
        if (RenderUtil.isHovered(mouseX, mouseY, x + panelWidth - 15 - size / 2,
                y + height / 2 - size / 2, size, size)) {
            if (picker == activePicker) {
                activePicker = null;
                return;
            }

            activePicker = picker;
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {
        return;
    }

    @Override
    public void keyPressed(int keyCode, int scanCode, int modifiers) {

    }

    @Override
    public void charTyped(char codePoint, int modifiers) {

    }

    @Override
    public void syncFromComponent() {
        super.syncFromComponent();

        // Keeps the picker in step with the setting as well as the row itself.
        picker.syncFromComponent();
    }
}

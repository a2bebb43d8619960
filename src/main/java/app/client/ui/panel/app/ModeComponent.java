/*
 * Draws a mode setting as its name followed by its options, laid out left to right and wrapped
 * into rows, and selects an option when it is clicked. Both render and mouseClicked rebuild the
 * same layout from the option strings and the current width. They first find a row limit from the
 * leading options that fit, then wrap wherever the next option would pass that limit. mouseClicked
 * repeats this geometry instead of storing it, so the two loops must stay in step or clicks land
 * on the wrong option.
 */
package app.client.ui.panel.app;

import app.Client;
import app.blur.Color2;
import app.blur.RenderUtil;
import app.client.ui.panel.ModuleComponent;
import app.client.ui.panel.Component;
import app.module.Events.app2.ModeSetting;
import app.config.ClientCore;
import app.util.font.Fonts;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

public class ModeComponent extends Component {

    public ModeSetting modeSetting;
    public ModuleComponent parent;

    public ModeComponent(ModuleComponent parent, ModeSetting modeSetting) {
        this.parent = parent;
        this.modeSetting = modeSetting;
        // The setting is also stored in the inherited setting field, so code that works with the
        // base Component sees the same object.
        setting = modeSetting;
    }

    @Override
    public void render(MatrixStack matrices, int mouseX, int mouseY) {
        int offset = 0;
        float offsetY = 0;
        int lines = 1;
        float size = 0;
        // width of one row of modes that still fits inside the panel
        for (String mode : modeSetting.modes) {
            // Each option takes its text width plus a 5-pixel gap, and options are added until one
            // would pass width minus 20. For width 100 and three 30-wide options, 35 and 70 fit
            // but 105 does not, so size is 70.
            float preOffset = size + Fonts.fonts[11].getStringWidth(mode) + 5;
            if(preOffset > this.width - 20) break;
            size += Fonts.fonts[11].getStringWidth(mode) + 5;
        }
        // count the rows needed to lay out all modes
        for (String mode : modeSetting.modes) {
            float preOffset = offset + Fonts.fonts[11].getStringWidth(mode) + 5;
            // With size 70, the third option starts a second row, so lines becomes 2. If the first
            // option alone is too wide, size stays 0 and every option, the first included, opens a
            // new row.
            if (preOffset > size) {
                lines += 1;
                offset = 0;
            }
            offset += Fonts.fonts[11].getStringWidth(mode) + 5;
        }
        height += 8;
        if (Client.getInstance().lightTheme) Fonts.fonts[14].drawString(matrices, modeSetting.getName(), x + 15, (y + height / 2) - 9, Color.BLACK.getRGB());
        else Fonts.fonts[14].drawString(matrices, modeSetting.getName(), x + 15, (y + height / 2) - 9, Color.WHITE.getRGB());
        int lastColor = Color2.getColor(90);
        int lastColor2 = Color2.getColor(0);
        // Each row beyond the first adds 11 pixels, the same step offsetY takes when drawing and
        // clicking.
        height = height + 11 * (lines-1);
        offset = 0;
        offsetY = 0;
        int i = 0;
        for (String mode : modeSetting.modes) {
            float preOff = offset + Fonts.fonts[11].getStringWidth(mode) + 5;
            if (preOff > size) {
                offset = 0;
                offsetY += 11;
            }
            // The option at the setting's index is drawn one pixel higher than the others, over a
            // gradient-filled rounded bar.
            if (modeSetting.getIndex() == i) {
                int lastColor3 = Color2.getColor(90);
                int lastColor4 = Color2.getColor(0);
                int lineOffset = 1;
                // Drives the theme animation toward 1 in the light theme and 0 in the dark theme,
                // each time the selected option is drawn.
                ClientCore.moduleManager.theme.themeAnimation.animate(Client.getInstance().lightTheme ? 1.0 : 0.0);
                RenderUtil.RectRenderer.drawRoundedRect(x + 15 + offset, y + offsetY + 10.5f + lineOffset, Fonts.fonts[11].getStringWidth(mode), 6, 9, lastColor3, lastColor4, Color2.getColor(180), Color2.getColor(360));
                RenderUtil.RectRenderer.drawRoundedRect(x + 15 + offset, y + offsetY + 10.5f + lineOffset, Fonts.fonts[11].getStringWidth(mode), 6, 1f, lastColor3, lastColor4, Color2.getColor(180), Color2.getColor(360));
                if (Client.getInstance().lightTheme) Fonts.fonts[11].drawString(matrices, mode, x + 15 + offset, y + 13 + offsetY, Color.BLACK.getRGB());
                else Fonts.fonts[11].drawString(matrices, mode, x + 15 + offset, y + 13 + offsetY, Color.white.getRGB());
            }
            else {
                if (Client.getInstance().lightTheme) Fonts.fonts[11].drawString(matrices, mode, x + 15 + offset, y + 14 + offsetY, Color.BLACK.getRGB());
                else Fonts.fonts[11].drawString(matrices, mode, x + 15 + offset, y + 14 + offsetY, Color.white.getRGB());
            }
            offset += Fonts.fonts[11].getStringWidth(mode) + 5;
            i++;
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        float offset = 0;
        float offsetY = 0;
        int i = 0;
        float size = 0;
        for (String mode : modeSetting.modes) {
            float preOffset = size + Fonts.fonts[11].getStringWidth(mode) + 5;
            if(preOffset > this.width - 20) break;
            size += Fonts.fonts[11].getStringWidth(mode) + 5;
        }
        for (String mode : modeSetting.modes) {
            float preOff = offset + Fonts.fonts[11].getStringWidth(mode) + 5;
            if (preOff > size) {
                offset = 0;
                offsetY += 11;
            }
            // The hit box starts at y+12 plus the row offset and is as wide as the text, and any
            // mouse button selects.
            if (RenderUtil.isHovered(mouseX, mouseY, x + 15 + offset, y + 12 + offsetY, Fonts.fonts[11].getStringWidth(mode), (Fonts.fonts[11].getHeight() / 2.0F) + 3 )) {
                modeSetting.setIndex(i);
            }
            offset += Fonts.fonts[11].getStringWidth(mode) + 5;
            i++;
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

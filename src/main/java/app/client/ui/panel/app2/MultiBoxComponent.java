/*
 * Draws a multi-choice setting as a title above option names laid out in wrapping rows, and flips
 * an option when its name is clicked. Both render and mouseClicked rebuild the same layout from
 * font 11 widths: each option takes its text width plus 5, and a row ends when the next option
 * would pass a budget (size) taken from the leading options that fit in width minus 20. Wrapped
 * rows sit 11 pixels apart.
 */
package app.client.ui.panel.app2;

import app.Client;
import app.client.ui.panel.ModuleComponent;
import app.clickgui.module.moduleinfo.app.BooleanValue;
import app.util.TextUtil;
import app.blur.Color2;
import app.blur.RenderUtil;
import app.util.font.Fonts;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

public class MultiBoxComponent extends app.client.ui.panel.Component {
    public app.clickgui.module.moduleinfo.app.MultiBoxSetting multiBox;
    public ModuleComponent parent;

    public MultiBoxComponent(ModuleComponent parent, app.clickgui.module.moduleinfo.app.MultiBoxSetting multiBox) {
        this.parent = parent;
        this.multiBox = multiBox;
        super.setting = multiBox;
    }

    @Override
    public void render(MatrixStack stack, int mouseX, int mouseY) {
        int offset = 0;
        float offsetY = 0;
        int lines = 1;
        float size = 0;
        for (BooleanValue mode : this.multiBox.options) {
            // Example: width 100 gives a limit of 80; option widths 30, 30, 30 reach 35 and then
            // 70, and the third would reach 105, so size stops at 70.
            float preOffset = size + Fonts.fonts[11].getStringWidth(mode.getName()) + 5;
            // Stops at the first option that does not fit, so later, shorter options never widen
            // the budget.
            if (preOffset > width - 20) break;
            size += Fonts.fonts[11].getStringWidth(mode.getName()) + 5;
        }
        // Counts rows so that height can grow by 11 for each row after the first.
        for (BooleanValue mode : this.multiBox.options) {
            float preOffset = offset + Fonts.fonts[11].getStringWidth(mode.getName()) + 5;
            // The wrap test runs before the option is placed, so an option wider than size still
            // gets a row. If size is 0, even the first option adds a row.
            if (preOffset > size) {
                lines++;
                offset = 0;
            }
            offset = (int) (offset + (Fonts.fonts[11].getStringWidth(mode.getName()) + 5));
        }

        // height is added to here rather than set, so the value it holds on entry carries into the
        // title position and the final height.
        height += 8;

        if (Client.getInstance().lightTheme) {
            Fonts.fonts[14].drawString(stack, this.multiBox.getName(), x + 15, y + height / 1.3f - 12, Color.BLACK.getRGB());
        } else {
            Fonts.fonts[14].drawString(stack, this.multiBox.getName(), x + 15, y + height / 1.3f - 12, Color.WHITE.getRGB());
        }

        // In the example above, the third option wraps, lines is 2, and height gains 11 to cover
        // the row drawn at offsetY 11.
        height += (11) * (lines - 1);
        offset = 0;
        offsetY = 0;
        int index = 0;
        for (BooleanValue mode : this.multiBox.options) {
            float nextOffset = offset + Fonts.fonts[11].getStringWidth(mode.getName()) + 5;
            if (nextOffset > size) {
                offset = 0;
                offsetY += 11;
            }
            // index follows the order of modes, so it is the position isOptionOn and setOptionOn use.
            if (this.multiBox.isOptionOn(index)) {
                int innerOffset = 0;
                int startColor = Color2.getColor(0);
                int endColor = Color2.getColor(90);
                RenderUtil.RectRenderer.drawRoundedRect(x + 15 + offset, y + offsetY + 12 + innerOffset, Fonts.fonts[11].getStringWidth(mode.getName()), 4.0F, 8, startColor, endColor, Color2.getColor(180), Color2.getColor(360));
                RenderUtil.RectRenderer.drawRoundedRect(x + 15 + offset, y + offsetY + 12 + innerOffset, Fonts.fonts[11].getStringWidth(mode.getName()), 4.0F, 1.0F, startColor, endColor, Color2.getColor(180), Color2.getColor(360));
                if (Client.getInstance().lightTheme) {
                    Fonts.fonts[11].drawStringShadow(stack, TextUtil.gradient(mode.getName(), Color.BLACK.getRGB(), Color.BLACK.getRGB()), x + 15 + offset, y + 13 + offsetY, Color.BLACK.getRGB());
                } else {
                    Fonts.fonts[11].drawStringShadow(stack, TextUtil.gradient(mode.getName(), Color.WHITE.getRGB(), Color.WHITE.getRGB()), x + 15 + offset, y + 13 + offsetY, Color.WHITE.getRGB());
                }
            } else {
                if (Client.getInstance().lightTheme) {
                    Fonts.fonts[11].drawString(stack, mode.getName(), x + 15 + offset, y + 14 + offsetY, Color.BLACK.getRGB());
                } else {
                    Fonts.fonts[11].drawString(stack, mode.getName(), x + 15 + offset, y + 14 + offsetY, Color.white.getRGB());
                }
            }
            // Truncated to int exactly as in the counting loop, so the drawn row breaks match the
            // number of rows added to height.
            offset = (int) (offset + (Fonts.fonts[11].getStringWidth(mode.getName()) + 5));
            index++;
        }

    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        float offset = 0;
        float offsetY = 0;
        int index = 0;
        float size = 0;
        // Same budget as render, so the click boxes follow the drawn rows while the options, font
        // and width stay unchanged.
        for (BooleanValue mode : this.multiBox.options) {
            float preOffset = size + Fonts.fonts[11].getStringWidth(mode.getName()) + 5;
            if (preOffset > width - 20) break;
            size += Fonts.fonts[11].getStringWidth(mode.getName()) + 5;
        }
        for (BooleanValue mode : this.multiBox.options) {
            float nextOffset = offset + Fonts.fonts[11].getStringWidth(mode.getName()) + 5;
            if (nextOffset > size) {
                offset = 0;
                offsetY += 11;
            }
            // The hit box covers only the text width, not the 5-pixel gap, so a click between
            // names flips nothing. It starts at y + 11 and is half the font height plus 4 tall.
            if (RenderUtil.isHovered(mouseX, mouseY, x + 15 + offset, y + 11 + offsetY, Fonts.fonts[11].getStringWidth(mode.getName()), Fonts.fonts[11].getHeight() / 2.0F + 4.0F))
                this.multiBox.setOptionOn(index, !this.multiBox.isOptionOn(index));
            offset += Fonts.fonts[11].getStringWidth(mode.getName()) + 5;
            index++;
        }
    }

    /**
     * Releases, key presses and typed characters have no effect on this component.
     */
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

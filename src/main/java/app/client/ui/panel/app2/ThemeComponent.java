/*
 * Draws a settings row with the setting's name, then one line per preset in
 * ClientCore.colorPresets, each with a four-color swatch, and lets a click pick the active preset.
 * render and mouseClicked both walk the presets in list order with rows 15 units apart, so both
 * loops must keep the same order and spacing for clicks to land on the drawn rows. A chosen preset
 * is stored on the ThemeSetting and set globally, and render reads the global choice to mark the
 * selected row.
 */
package app.client.ui.panel.app2;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector4f;

import org.joml.Vector4i;
import org.lwjgl.opengl.GL11;

import app.config.ClientCore;
import app.blur.Color2;
import app.blur.RenderUtil;
import app.color.presets.palette.ColorPreset;
import app.client.ui.ModulePanel;
import app.client.ui.panel.ModuleComponent;
import app.clickgui.module.moduleinfo.app.ThemeSetting;
import app.util.font.Fonts;
import app.util.TextUtil;

/**
 * Settings row that lists every style in ClientCore.colorPresets and lets a click choose the
 * selected one.
 */
public class ThemeComponent extends ModuleComponent {
    public boolean expanded = false;
    public ThemeSetting themeSetting;
    public ModulePanel window;
    /**
     * Eased each frame between 0 and 1 toward the expanded state, and scales a 90-degree rotation.
     */
    float animation = 0;

    public ThemeComponent(ModulePanel window, ThemeSetting themeSetting) {
        this.window = window;
        this.themeSetting = themeSetting;
        // Also stored in the inherited setting field, so the base component refers to the same
        // setting.
        this.setting = themeSetting;
    }

    @Override
    public void render(MatrixStack stack, int mouseX, int mouseY) {
        super.render(stack, mouseX, mouseY);
        int offset = 0;
        float offsetY = 0f;
        int lines = 1;
        float size = 0f;
        // Moves the row down and enlarges it before the label is drawn, and the label's vertical
        // position is taken from this enlarged height.
        y += 2;
        height += 8;
        // When the client's light-theme flag is set, text is drawn black; otherwise it is white (-1).
        if (app.Client.getInstance().lightTheme) {
            Fonts.fonts[17].drawString(stack, themeSetting.getName(), x + 10, y + height / 2 - 8 - 1, Color.BLACK.getRGB());
        } else {
            Fonts.fonts[17].drawString(stack, themeSetting.getName(), x + 10, y + height / 2 - 8 - 1, -1);
        }

        // With lines fixed at 1 this adds nothing; each further line would add 13.
        height += 13 * (lines - 1);

        offset = 0;
        offsetY = 0f;
        int i = 0;
        {
            // Moves animation toward 1 when expanded and toward 0 otherwise, using a factor of 10.
            animation = Color2.lerp(animation, expanded ? 1.0f : 0f, 10);
            GL11.glPushMatrix();
            GL11.glTranslatef((float) (x + 11.5 + width - 23), y, 0);
            GL11.glRotatef(90 * animation, 0, 0, 1);
            GL11.glTranslatef((float) -(x + 11.5 + width - 23), -y, 0);
            GL11.glRotatef(90 * animation, 0, 0, 1);
            GL11.glPopMatrix();
        }
        // Each preset takes one 15-unit row: the swatch near the right edge and the name from
        // x+14, using the preset's colors for the arguments 0, 90, 180 and 360.
        for (ColorPreset style : ClientCore.colorPresets.presets) {
            float preOff = offset + Fonts.fonts[13].getStringWidth(style.name) + 3;
            RenderUtil.RectRenderer.drawRoundedRect(
                    x + width - 35, y + 12.5f + offsetY + 3, 20, 8, 3,
            style.getColor(0),
            style.getColor(90),
            style.getColor(180),
            style.getColor(360));
            // The selected row is found by reference identity with the global style, and it gets
            // an arrow icon at x+width-45 and a gradient-colored name.
            if (ClientCore.colorPresets.getStyle() == style) {
                if (app.Client.getInstance().lightTheme) {
                    RenderUtil.RectRenderer.drawImage(new ResourceLocation("KwishClient/images/arrow.png"), x + width - 45, y + 12.5f + offsetY + 3, 8, 8, Color.BLACK.getRGB());
                } else {
                    RenderUtil.RectRenderer.drawImage(new ResourceLocation("KwishClient/images/arrow.png"), x + width - 45, y + 12.5f + offsetY + 3, 8, 8, -1);
                }
                Fonts.fonts[13].drawString(stack, TextUtil.gradient(style.name, Color2.getColor(0), Color2.getColor(90)), x + 14 + offset,
                        y + 14 + offsetY + 3, Color2.getColor(0));
            } else {
                if (app.Client.getInstance().lightTheme) {
                    Fonts.fonts[13].drawString(stack, style.name, x + 14 + offset,
                            y + 14 + offsetY + 3, Color.BLACK.getRGB());
                } else {
                    Fonts.fonts[13].drawString(stack, style.name, x + 14 + offset,
                            y + 14 + offsetY + 3, Color.white.getRGB());
                }
            }
            offsetY += 15;
            i++;
        }
        // Replaces the earlier height changes with the total row space plus 10, so four presets
        // give offsetY 60 and height 70.
        height = offsetY + 10;

    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        float offset = 0;
        float offsetY = 0f;
        int i = 0;
        float size = 0f;
        for (ColorPreset style : ClientCore.colorPresets.presets) {
            float preOff = offset + Fonts.fonts[13].getStringWidth(style.name) + 3;
        {
            if (ClientCore.colorPresets.getStyle() == style) {
                RenderUtil.RectRenderer.drawRoundedRect(x + 13, y + 10.5f + offsetY + 3, Fonts.fonts[13].getStringWidth(style.name) + 3, Fonts.fonts[13].getHeight() + 1.5f, new Vector4f(4, 4, 4, 4), new Vector4i(RenderUtil.withAlpha(ClientCore.colorPresets.getStyle().getColor(0), 255),
                        RenderUtil.withAlpha(ClientCore.colorPresets.getStyle().getColor(90), 255),
                        RenderUtil.withAlpha(ClientCore.colorPresets.getStyle().getColor(180), 255),
                        RenderUtil.withAlpha(ClientCore.colorPresets.getStyle().getColor(180), 255)));
            }
        }
        // The hit box starts at x+13 and spans the full width, one font height plus 1.5 tall, with
        // its top at y+13.5 plus 15 per earlier preset, so the third preset's box begins at
        // y+43.5. Any mouse button selects.
        if (RenderUtil.isHovered(mouseX, mouseY,
                x + 13,
                y + 10.5f + offsetY + 3,
                width, Fonts.fonts[13].getHeight() + 1.5f)) {
            // Written to both the setting and the global preset list, so the setting matches the
            // choice that render reads.
            themeSetting.preset = style;
            ClientCore.colorPresets.setStyle(style);
        }


        offsetY += 15;
        i++;
    }
    }

    /**
     * Button releases, key presses and typed characters have no effect on this row.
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

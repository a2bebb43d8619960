/*
 * Draws the theme settings panel: preset tiles in a wrapping grid, then a custom-colour block with
 * hex labels and a small toggle dot that opens an HSB picker scaled out from that dot. render
 * caches the panel bounds and handles dragging in the picker, while mouseClicked hit-tests against
 * the bounds cached by the last render, so render must run before clicks are handled. Clicks
 * switch the active preset, choose which of the custom preset's two colours is edited, and toggle
 * the picker; mouseReleased ends a drag. The custom preset is always taken as the last entry of
 * ClientCore.colorPresets, and its colours are rewritten from hue, sat and bright on every frame
 * the picker is visible.
 */
package app.client.ui.panel2;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import org.joml.Vector4i;
import org.lwjgl.opengl.GL11;

import app.color.presets.palette.ColorPreset;
import app.config.ClientCore;
import app.client.ui.panel.colorpicker.PresetComponent;
import app.blur.Color2;
import app.blur.BlurMask;
import app.blur.RenderUtil;
import app.render.draw.DrawUtil;
import app.util.font.Fonts;

/**
 * Theme picker: a grid of tiles, one per non-custom preset, plus a custom-colour block with a
 * two-colour HSB picker that scales in from a small dot.
 */
public class ThemePanel {
    public List<PresetComponent> tiles = new ArrayList<>();

    /**
     * Bounds are stored by render for the hit tests in mouseClicked; hue, sat and bright hold the
     * picker state for the custom colour at index selected.
     */
    float x, y, width, height, hue, sat, bright;

    boolean pushed;

    /**
     * Eased toward 1, 0.5 or 0 by the highlight rule in render.
     */
    float animation;
    /**
     * Flipped by a right-click on the toggle dot; openProgress eases toward it each frame.
     */
    boolean open;
    public float openProgress;
    /**
     * Index into the custom preset's colours, 0 or 1, chosen by the two tabs above the picker.
     */
    public int selected;
    boolean dirty;

    public ThemePanel() {
        // The last preset in the list is the custom one; an empty list throws here.
        ColorPreset custom = ClientCore.colorPresets.presets.get(ClientCore.colorPresets.presets.size() - 1);
        for (ColorPreset style : ClientCore.colorPresets.presets) {
            // Skips the preset carrying the custom-colour label, compared case-insensitively, so
            // it appears only in the block at the bottom.
            if (style.name.equalsIgnoreCase("Свой цвет")) continue;
            tiles.add(new PresetComponent(style));
        }

        // The colour is split into floats, scaled back to 0-255 ints and converted to HSB, so the
        // picker opens on the first custom colour (selected starts at 0).
        float[] rgb = RenderUtil.ColorUtil.toRgbFloats(custom.colors[selected]);
        float[] hsb = Color.RGBtoHSB((int) (rgb[0] * 255), (int) (rgb[1] * 255), (int) (rgb[2] * 255), null);
        this.hue = hsb[0]; this.sat = hsb[1]; this.bright = hsb[2];
    }

    public void render(MatrixStack stack, int mouseX, int mouseY, float x, float y, float width, float height) {
        // Cached for mouseClicked, which runs between frames and has no bounds of its own.
        this.x = x; this.y = y; this.width = width; this.height = height;

        float offsetX = 10, offsetY = 6;
        this.openProgress = DrawUtil.lerp(this.openProgress, open ? 1F : 0F, 15);

        // Tile backgrounds are drawn between BlurMask.enable and BlurMask.draw, and the tiles
        // themselves are rendered only afterwards, so their content stays out of that pass.
        BlurMask.enable();
        for (PresetComponent object : tiles) {
            object.x = x + offsetX;
            object.y = y + offsetY;

            object.width = width / 1.2f;
            object.height = 20;

            RenderUtil.RectRenderer.drawRounded(object.x, object.y, object.width, object.height, 5, 0, Color2.rgba(25, 26, 33, 0), new Vector4i(Color2.rgba(25, 26, 33, 0), Color2.rgba(25, 26, 33, 0), Color2.rgba(25, 26, 33, 0), Color2.rgba(25, 26, 33, 0)));
            offsetX += object.width + 6.5F;

            // Wraps to a new row once the next tile would pass 350px; with width 120 each tile is
            // 100 wide, so offsetX goes 116.5, 223, 329.5 and the third tile triggers a wrap
            // against 256.5.
            if (offsetX > 350 - object.width + 6.5F) {
                offsetX = 10;
                offsetY += 20 + 5;
            }
        }

        BlurMask.draw(20, 2);
        for (PresetComponent object : tiles) {
            object.render(stack, mouseX, mouseY);
        }

        ColorPreset custom = ClientCore.colorPresets.presets.get(ClientCore.colorPresets.presets.size() - 1);
        // Target is 1 when the custom preset is selected, 0.5 when hovered, otherwise 0.
        animation = DrawUtil.lerp(animation, ClientCore.colorPresets.getStyle() == custom ? 1 : RenderUtil.isHovered(mouseX, mouseY, x + 10, y + height - 65, width - 20, 50) ? 0.5F : 0, 5);

        // The gradient outline of the custom block is drawn before the blur mask, which then
        // covers the same rectangle.
        RenderUtil.RectRenderer.drawRounded(x + 10, y + height - 65, width - 20, 50, 5, 0, Color2.rgba(25, 26, 33, 0), new Vector4i(Color2.rgba(63, 72, 103, 255), Color2.rgba(19, 23, 39, 255), Color2.rgba(63, 72, 103, 255), Color2.rgba(19, 23, 39, 255)));
        BlurMask.enable();
        RenderUtil.RectRenderer.drawRounded(x + 10, y + height - 65, width - 20, 50, 5, 0, Color2.rgba(25, 26, 33, 255), new Vector4i(Color2.rgba(25, 26, 33, 0), Color2.rgba(25, 26, 33, 0), Color2.rgba(25, 26, 33, 0), Color2.rgba(25, 26, 33, 0)));

        BlurMask.draw(20, 2);
        Fonts.fonts[18].drawString(stack, "Свой цвет", x + 17, y + height - 65 + 7, -1);

        // The first two components come from the first custom colour and the last two from the
        // second, giving the preview image a two-colour gradient.
        Vector4i colors = new Vector4i(custom.colors[0], custom.colors[0], custom.colors[1], custom.colors[1]);

        // toHexString of an opaque ARGB value gives eight digits and substring(2) drops the alpha
        // pair, e.g. 0xFF3366CC becomes #3366CC.
        String hexFirst = "#" + Integer.toHexString(colors.x).substring(2).toUpperCase(), hexTwo = "#" + Integer.toHexString(colors.z).substring(2).toUpperCase();
        Fonts.fonts[10].drawString(stack, hexFirst, x + 15, y + height - 14 - 16, -1);
        Fonts.fonts[10].drawString(stack, hexTwo, x + 15, y + height - 7 - 16, -1);

        RenderUtil.RectRenderer.drawImage(new ResourceLocation("KwishClient/images/rect2.png"), x - 10.5F + width - 165 - 7.5F, y + height - 47 - 2.5F, 165 + 7.5F, 33 + 1.5F, colors);

        RenderUtil.RectRenderer.drawRounded(x - 10.5F + width - 15, y + height - 14 - 16, 7, 7, 3.5F, 0, Color2.rgba(0, 0, 0, 0), new Vector4i(-1, -1, -1, -1));
        if (pushed) {
            GL11.glPushMatrix();
            GL11.glPopMatrix();
        }

        if (openProgress > 0.01) {
            GlStateManager.pushMatrix();

            float colorX = x + width + 20, colorY = y + height - 157.5F;

            // Translating to the toggle dot's centre, scaling, then translating back makes the
            // picker grow from and shrink into that dot as openProgress changes.
            GlStateManager.translated(x - 10.5F + width - 15 + 3.5F, y + height - 14 - 16 + 3.5F, 0);
            GlStateManager.scalef(openProgress, openProgress, 1f);
            GlStateManager.translated(-(x - 10.5F + width - 15 + 3.5F), -(y + height - 14 - 16 + 3.5F), 0);

            Minecraft.getInstance().getTextureManager().bindTexture(new ResourceLocation("KwishClient/images/back1.png"));

            RenderUtil.RectRenderer.panel(x + width + 20f, y + height - 157.5F, 130f, 157.5F, 15f, 1f);

            // The tab for the colour being edited is drawn 2px higher; these tabs line up with the
            // hit areas used in mouseClicked.
            RenderUtil.RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/corner.png"), colorX + 8 + 25, colorY + 7 + (selected == 1 ? -2 : 0), 34, 23, custom.colors[1]);
            RenderUtil.RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/corner.png"), colorX + 8, colorY + 7 + (selected == 0 ? -2 : 0), 34, 23, custom.colors[0]);

            RenderUtil.RectRenderer.drawRoundedRect(colorX + 9, colorY + 15, 111 + 2, 105 + 2, 5f, Color.BLACK.getRGB(), Color.BLACK.getRGB(), Color.BLACK.getRGB(), Color.BLACK.getRGB());
            RenderUtil.RectRenderer.drawRoundedRect(colorX + 9 + 1, colorY + 15 + 1, 111, 105, 4f, -1, Color.BLACK.getRGB(), Color.HSBtoRGB(hue, 1, 1), Color.BLACK.getRGB());

            if (open && openProgress >= 0.999 ) {
                RenderUtil.RectRenderer.drawRoundedRect(colorX + 10, colorY + 15 + 1, 111, 105, 4f, -1, Color.BLACK.getRGB(), Color.HSBtoRGB(hue, 1, 1), Color.BLACK.getRGB());
            }

            // hue strip below the picker
            for (float i = 0; i < 111; i += 1f) {
                float hue = i / 111;
                RenderUtil.RectRenderer.drawCircle(colorX + 10 + i, colorY + 15 + 1 + 105 + 13, 6.5f + 0.5f, Color.HSBtoRGB(hue, 1.0F, 1.0F));
            }

            // pushed is set while the left button is held down (mouseClicked to mouseReleased).
            if (pushed) {
                // The hit area is 8px tall, centred on the hue strip.
                if (RenderUtil.isHovered(mouseX, mouseY, colorX + 10, colorY + 15 + 1 + 105 + 13 - 4, 111, 8)) {
                    // Example: 55.5px into the 111px bar gives a hue of 0.5.
                    this.hue = (mouseX - (colorX + 10)) / 111;
                }
            }

            if (RenderUtil.isHovered(mouseX, mouseY, colorX + 10, colorY + 16, 111, 105) && pushed) {
                // The top edge of the square is brightness 1 and the bottom 0; a point 52.5px
                // below the top of the 105px square gives 0.5, while saturation runs 0 to 1 from
                // left to right.
                float br = MathHelper.clamp(1.0f - ((mouseY - colorY - 16) / 105), 0.0f, 1.0f);
                this.bright = br;

                float satur = MathHelper.clamp((mouseX - colorX - 10) / 111, 0.0f, 1.0f);
                this.sat = satur;
            }

            // Places the handle by the inverse of the mapping above, so it sits under the cursor
            // while dragging.
            RenderUtil.RectRenderer.drawCircle(colorX + 10 + sat * 111, colorY + 15 + 1 + (1f - bright) * 105, 7, -1);

            // Multiplying by openProgress slides the hue handle in from the left end of the strip
            // while the picker opens.
            RenderUtil.RectRenderer.drawCircle(colorX + 10 + hue * openProgress * 111, colorY + 15 + 1 + 105 + 13, 10, -1);

            // Runs on every visible frame, including while closing, so the custom preset follows
            // the picker live with no separate apply step.
            int col = Color.HSBtoRGB(hue, sat, bright);
            custom.colors[selected] = col;

            GlStateManager.popMatrix();
        }

        // The connector line and the second dot are positioned by interpolating between the toggle
        // dot and a point beside the picker by openProgress, so both move with the open animation.
        RenderUtil.RectRenderer.drawLine((x - 10.5F + width - 15) + 3.5F, (y + height - 14 - 16) + 3.5F, (float) DrawUtil.interpolate(x + width + 30 + 3.5F, (x - 10.5F + width - 15) + 3.5F, openProgress), (float) DrawUtil.interpolate(y + height - 16 + 3.5F, (y + height - 14 - 16) + 3.5F, openProgress), RenderUtil.withAlpha(-1, 255));
        RenderUtil.RectRenderer.drawRounded((float) DrawUtil.interpolate(x - 10.5F + width - 15, x + width + 30, (1f - openProgress)), (float) DrawUtil.interpolate(y + height - 16 , y + height - 14 - 16, openProgress), 7, 7, 3.5F, 0, Color2.rgba(0, 0, 0, 0), new Vector4i(-1, -1, -1, -1));
    }

    public void mouseClicked(int mouseX, int mouseY, int button) {
        // Any click other than the left button also ends a drag.
        pushed = button == 0;
        ColorPreset custom = ClientCore.colorPresets.presets.get(ClientCore.colorPresets.presets.size() - 1);
        for (PresetComponent object : tiles) {
            // The check at the end of this iteration also fires on this tile, so the tile's own
            // preset is the selection that remains.
            if (RenderUtil.isHovered(mouseX, mouseY, object.x, object.y, object.width, object.height) && button == 0) {
                ColorPreset c = ClientCore.colorPresets.presets.get(ClientCore.colorPresets.presets.size() - 1);
                ClientCore.colorPresets.setStyle(c);
            }

            if (RenderUtil.isHovered(mouseX, mouseY, object.x, object.y, object.width, object.height)) {
                ClientCore.colorPresets.setStyle(object.preset);
            }
        }

        float colorX = x + width + 20, colorY = y + height - 157.5F;

        // Tab hit areas match the corner textures drawn at colorX+8 and colorX+33; picking a tab
        // reloads hue, sat and bright from that colour so the picker starts on it instead of
        // overwriting it on the next frame.
        if (RenderUtil.isHovered(mouseX, mouseY, colorX + 8, colorY + 5, 25, 12)) {
            selected = 0;
            float[] rgb = RenderUtil.ColorUtil.toRgbFloats(custom.colors[selected]);
            float[] hsb = Color.RGBtoHSB((int) (rgb[0] * 255), (int) (rgb[1] * 255), (int) (rgb[2] * 255), null);
            this.hue = hsb[0]; this.sat = hsb[1]; this.bright = hsb[2];
        }
        if (RenderUtil.isHovered(mouseX, mouseY, colorX + 33, colorY + 5, 34, 12)) {
            selected = 1;
            float[] rgb = RenderUtil.ColorUtil.toRgbFloats(custom.colors[selected]);
            float[] hsb = Color.RGBtoHSB((int) (rgb[0] * 255), (int) (rgb[1] * 255), (int) (rgb[2] * 255), null);
            this.hue = hsb[0]; this.sat = hsb[1]; this.bright = hsb[2];
        }

        // Only a right-click on the dot toggles the picker.
        if (RenderUtil.isHovered(mouseX, mouseY, x - 10.5F + width - 15, y + height - 14 - 16, 7, 7) && button == 1) {
            open = !open;
        }

        // A left click anywhere in the custom block makes the custom preset active.
        if (RenderUtil.isHovered(mouseX, mouseY, x + 10, y + height - 65, width - 20, 50) && button == 0) {
            ColorPreset c = ClientCore.colorPresets.presets.get(ClientCore.colorPresets.presets.size() - 1);
            ClientCore.colorPresets.setStyle(c);
        }
    }

    /**
     * Any button release ends a drag.
     */
    public void mouseReleased(double mouseX, double mouseY, int button) {
        pushed = false;
    }
}

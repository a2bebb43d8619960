/*
 * Draws one entry of a colour preset list and handles clicks on it. A click on the top strip makes
 * the preset the active style in ClientCore.colorPresets, and a right-click on the "Свой цвет"
 * entry expands two swatches. Each swatch opens a ColorPicker. Each render copies the picker
 * colours into preset.colors. The update call rebuilds the pickers from preset.colors while
 * neither of them is open, so the list and the pickers stay in step.
 */
package app.client.ui.panel.colorpicker;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

import app.color.presets.palette.ColorPreset;
import client.gui.colorpicker.ColorPicker;
import app.client.ui.panel.Component;
import app.config.ClientCore;
import app.util.font.Fonts;
import app.blur.Color2;
import app.blur.RenderUtil;
import net.minecraft.util.math.vector.Vector4f;

public class PresetComponent extends Component {
    public ColorPreset preset;

    /**
     * Only the preset named "Свой цвет" gets pickers. For every other preset both slots stay null,
     * and since expanded never turns on for those presets, the swatch code is not reached.
     */
    public ColorPicker[] colorPickers = new ColorPicker[2];
    /**
     * Static, so at most one picker is open across all entries. Update, render and clicks compare
     * it with this entry's own pickers to tell whose it is.
     */
    public static ColorPicker selectedPicker = null;
    /**
     * Toggled only by a right-click on the "Свой цвет" header. While set, the two swatches are
     * drawn and clickable.
     */
    public boolean expanded;

    public PresetComponent(ColorPreset config) {
        preset = config;
        if (config.name.equalsIgnoreCase("Свой цвет")) {
            colorPickers[0] = new ColorPicker(new Color(config.colors[0]), new Vector4f(0, 0, 0, 0));
            colorPickers[1] = new ColorPicker(new Color(config.colors[1]), new Vector4f(0, 0, 0, 0));
        }
    }

    @Override
    public void update() {
        super.update();
        for (ColorPicker picker : colorPickers) {
            if (picker != null) {
                picker.updateHsb();
            }
        }
        // Each update replaces both pickers with new ones seeded from the style's current colours,
        // except while one of them is open, so the open picker stays the one that is drawn and
        // written back.
        if (preset.name.equalsIgnoreCase("Свой цвет")) {
            if (colorPickers.length >= 2 && selectedPicker != colorPickers[0] && selectedPicker != colorPickers[1]) {
                colorPickers[0] = new ColorPicker(new Color(preset.colors[0]), new Vector4f(0, 0, 0, 0));
                colorPickers[1] = new ColorPicker(new Color(preset.colors[1]), new Vector4f(0, 0, 0, 0));
            }
        }

    }

    @Override
    public void render(MatrixStack matrixStack, int mouseX, int mouseY) {
        if (this.expanded) {
            height = height + 12;
        }
        // write the picked colors back into the style
        if (colorPickers[0] != null || colorPickers[1] != null) {
            preset.colors[0] = colorPickers[0].getRGB();
            preset.colors[1] = colorPickers[1].getRGB();
        }
        RenderUtil.RectRenderer.drawRoundedRect(x + 3, y, width - 6, height, 12, new Color(32, 36, 42).darker().darker().getRGB());
        // A brighter border marks the style currently selected in ClientCore.colorPresets.
        RenderUtil.RectRenderer.drawRoundedRectBorder(x + 3, y, width - 5, height, 4, ClientCore.colorPresets.getStyle() == preset ? new Color(32, 36, 42).brighter().getRGB() : new Color(32, 36, 42).getRGB());
        Fonts.fonts[16].drawString(matrixStack, preset.name, x + 8, y + 8.5F, -1);
        // For names containing "Разноцветный", the corners come from Color2.hsb with the second
        // argument at 0, 90, 180 and 270. Other presets use getColor at those same offsets. All
        // four go to the corners of the small swatch at the right edge.
        int color1 = preset.name.contains("Разноцветный") ? Color2.hsb(10, 0, .7f, 1, 1) : preset.getColor(0);
        int color2 = preset.name.contains("Разноцветный") ? Color2.hsb(10, 90, .7f, 1, 1) : preset.getColor(90);
        int color3 = preset.name.contains("Разноцветный") ? Color2.hsb(10, 180, .7f, 1, 1) : preset.getColor(180);
        int color4 = preset.name.contains("Разноцветный") ? Color2.hsb(10, 270, .7f, 1, 1) : preset.getColor(270);
        RenderUtil.RectRenderer.drawRoundedRect(x + width - 25, y + 6, 15, 9, 1, color1, color2, color3, color4);

        if (expanded) {
            RenderUtil.RectRenderer.drawRect(x + 10, y + 19, 8, 8, colorPickers[0].getRGB());
            RenderUtil.RectRenderer.drawRect(x + 10 + 12, y + 19, 8, 8, colorPickers[1].getRGB());
            // the open picker of this entry is drawn over it
            if (selectedPicker == colorPickers[0] || selectedPicker == colorPickers[1]) {
                selectedPicker.render(matrixStack, mouseX, mouseY);
            }
        }
    }


    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // Any mouse button inside the top 20 px selects this preset. The same strip then serves
        // the right-click expand toggle.
        if(contains(mouseX, mouseY, 20)){
            ClientCore.colorPresets.setStyle(preset);
        }
        if(contains(mouseX, mouseY, 20)){
            if(preset.name.equalsIgnoreCase("Свой цвет")  &&mouseButton == 1 ){
                expanded = !expanded;
            }
        }
        if (expanded) {
            // clicking a swatch toggles its picker
            if (RenderUtil.isHovered(mouseX, mouseY, x + 10, y + 19, 8, 8)) {
                // Clicking the swatch of the already open picker closes it and returns, so that
                // click is not passed to a picker.
                if (selectedPicker == colorPickers[0]) {
                    selectedPicker = null;
                    return;
                }
                selectedPicker = colorPickers[0];
                // The picker opens at the click point. Execution goes on to the forwarding below,
                // so the opening click also reaches the picker.
                selectedPicker.pos = new Vector4f(mouseX, mouseY, 0, 0);
            }
            if (RenderUtil.isHovered(mouseX, mouseY, x + 10 + 12, y + 19, 8, 8)) {
                if (selectedPicker == colorPickers[1]) {
                    selectedPicker = null;
                    return;
                }
                selectedPicker = colorPickers[1];
                selectedPicker.pos = new Vector4f(mouseX, mouseY, 0, 0);
            }
        }
        if (selectedPicker != null) {
            selectedPicker.mouseClicked(mouseX, mouseY);
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {
        // Because selectedPicker is static, a release reaches the open picker even when it belongs
        // to another entry.
        if (selectedPicker != null) {
            selectedPicker.mouseReleased(mouseX, mouseY);
        }
    }

    @Override
    public void keyPressed(int keyCode, int scanCode, int modifiers) {

    }

    @Override
    public void charTyped(char codePoint, int modifiers) {

    }
}

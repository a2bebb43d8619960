package client.gui.colorpicker;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.GlTestContext;
import app.TestClient;
import app.client.ui.panel.colorpicker.PresetComponent;
import app.color.presets.palette.ColorPreset;
import app.config.ClientCore;

class ColorPickerTest {

    @Test
    void theCustomStylesSwatchOpensAPickerWhoseDragWritesTheStyleColour() {
        TestClient.start();
        // The last preset is taken as the custom style.
        ColorPreset custom = ClientCore.colorPresets.presets.get(ClientCore.colorPresets.presets.size() - 1);
        PresetComponent tile = new PresetComponent(custom);
        tile.x = 100;
        tile.y = 100;
        tile.width = 120;
        tile.height = 20;
        // Button 1 on the tile selects its preset as the style.
        tile.mouseClicked(110, 105, 1);
        assertSame(custom, ClientCore.colorPresets.getStyle());
        tile.render(new MatrixStack(), 0, 0);

        // The first swatch opens its picker at the click: its square starts at (110, 129), 106 px.
        tile.mouseClicked(112, 121, 0);
        // An update meanwhile keeps the open picker as the tile's own.
        tile.update();
        assertSame(tile.colorPickers[0], PresetComponent.selectedPicker);
        // The drag ends 53 px into the 106 px square, halfway along both axes: saturation and
        // brightness 0.5.
        tile.mouseClicked(110 + 50, 129 + 50, 0);
        tile.render(new MatrixStack(), 110 + 53, 129 + 53);
        tile.mouseReleased(0, 0, 0);
        // The picker rebuilds its colour at the start of a frame, and the tile writes it back at
        // the start of the next.
        tile.render(new MatrixStack(), 0, 0);
        tile.render(new MatrixStack(), 0, 0);
        // The first swatch's colour is stored as packed RGB.
        Color picked = new Color(custom.colors[0]);
        float[] hsb = Color.RGBtoHSB(picked.getRed(), picked.getGreen(), picked.getBlue(), null);
        assertEquals(0.5f, hsb[1], 0.02f);
        assertEquals(0.5f, hsb[2], 0.02f);
        // Near its top right corner the square shows the hue at full saturation and brightness.
        Color corner = new Color(GlTestContext.pixel(110 + 100, 129 + 5));
        float[] drawn = Color.RGBtoHSB(corner.getRed(), corner.getGreen(), corner.getBlue(), null);
        // The tolerance of 0.08 lets the hue, saturation and brightness read from the corner pixel
        // differ slightly from the expected values.
        assertArrayEquals(new float[] {hsb[0], 1, 1}, drawn, 0.08f);
    }
}

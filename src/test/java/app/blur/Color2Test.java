/*
 * Checks Color2's theme colours against the global ColorPresets style, and its alpha and packing
 * helpers. A fresh module manager and preset list are installed and initialised, then styles are
 * switched with setStyle and sampled through getColor.
 */
package app.blur;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import org.junit.jupiter.api.Test;

import app.clickgui.module.ModuleManager;
import app.color.presets.ColorPresets;
import app.color.presets.palette.ColorPreset;
import app.config.ClientCore;

class Color2Test {
    @Test
    void themeColoursFollowTheSelectedPreset() {
        ClientCore.moduleManager = new ModuleManager();
        ClientCore.colorPresets = new ColorPresets();
        ClientCore.colorPresets.init();
        assertEquals("Color 1", ClientCore.colorPresets.getStyle().name);

        ColorPreset gold = ClientCore.colorPresets.presets.get(23);
        ClientCore.colorPresets.setStyle(gold);
        // With the preset at index 23 the colour is the same at angles 90 and 180.
        assertEquals(0xFFFFD700, Color2.getColor(90));
        assertEquals(0xFFFFD700, Color2.getColor(180));
        // The float factor scales alpha: 255 × 0.5 = 127.5 comes out as 0x7F.
        assertEquals(0x7FFFD700, Color2.getColor(0, 0.5f));

        ClientCore.colorPresets.setStyle(new ColorPreset("two", 0xFF000000, 0xFFFFFFFF));
        ClientCore.moduleManager.theme.speed.setValue(1);
        // two colours around the wheel: the angle half a turn on lands on the mirrored blend
        int a = Color2.getColor(30), b = Color2.getColor(210);
        // The red channels of black and white are 0 and 255, so blends at t and 1 − t sum to about
        // 255; the delta of 6 allows for rounding.
        assertEquals(255, (a >> 16 & 255) + (b >> 16 & 255), 6);

        // The int form replaces alpha (128 = 0x80), while the double and Color forms below scale
        // it: 127 × 0.5 = 63.5, kept as 63 = 0x3F.
        assertEquals(0x80FF0000, Color2.withAlpha(0xFFFF0000, 128));
        assertEquals(0x3FFF0000, Color2.withAlpha(0x7FFF0000, 0.5));
        assertEquals(new Color(255, 0, 0, 63), Color2.withAlpha(new Color(255, 0, 0, 127), 0.5f));
        // rgba puts alpha in the top byte, so 10, 20, 30, 40 become 0x0A, 0x14, 0x1E, 0x28.
        assertEquals(0x0A141E28, Color2.rgba(20, 30, 40, 10));
    }
}

package app.client.ui.panel2;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.Client;
import app.GlTestContext;
import app.TestClient;
import app.color.presets.palette.ColorPreset;
import app.config.ClientCore;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;

class ThemePanelTest {
    Screen screen;

    void click(float x, float y, int button) {
        screen.mouseClicked(x, y, button);
        screen.render(new MatrixStack(), (int) x, (int) y, 0);
        screen.mouseReleased(x, y, button);
    }

    static float[] hsb(int color) {
        Color c = new Color(color);
        return Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null);
    }

    @Test
    void picksAPresetAndEditsBothCustomColoursInItsPopup() {
        // A first start: no saved config.
        TestClient.start();
        Client.getInstance().onKeyPressed(GLFW.GLFW_KEY_RIGHT_SHIFT);
        screen = Minecraft.getInstance().currentScreen;
        // The "Темы" button swaps the panels for the theme picker at (160, 4), 90 x 472.
        click(50, 75, 0);
        // Tiles are 75 x 20, four to a row from (170, 10), 81.5 apart.
        click(170 + 2 * 81.5f + 5, 10 + 5, 0);
        assertSame(ClientCore.colorPresets.presets.get(2), ClientCore.colorPresets.getStyle());

        ColorPreset custom = ClientCore.colorPresets.presets.get(ClientCore.colorPresets.presets.size() - 1);
        int second = custom.colors[1];
        click(160 + 90 - 25.5f + 3, 4 + 472 - 30 + 3, 1);
        click(160 + 30, 4 + 472 - 40, 0);
        assertSame(custom, ClientCore.colorPresets.getStyle());

        // The popup's saturation/brightness square is at (280, 334.5), 111 x 105: its centre gives
        // half of each, and the knob is drawn where the click landed.
        click(280 + 55.5f, 334.5f + 52.5f, 0);
        assertArrayEquals(new float[] {0.5f, 0.5f}, new float[] {hsb(custom.colors[0])[1], hsb(custom.colors[0])[2]}, 0.02f);
        assertEquals(0xFFFFFF, GlTestContext.pixel(336, 387));
        assertEquals(second, custom.colors[1]);

        // The second tab edits the second colour; its top right corner is the full hue.
        click(270 + 33 + 10, 318.5f + 5 + 6, 0);
        click(280 + 110, 334.5f + 1, 0);
        assertArrayEquals(new float[] {1, 1}, new float[] {hsb(custom.colors[1])[1], hsb(custom.colors[1])[2]}, 0.02f);
        assertArrayEquals(new float[] {0.5f, 0.5f}, new float[] {hsb(custom.colors[0])[1], hsb(custom.colors[0])[2]}, 0.02f);
    }
}

package app.client.ui;

import static org.junit.jupiter.api.Assertions.*;


import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.Client;
import app.GlTestContext;
import app.TestClient;
import app.client.ui.panel.ModuleComponent;
import app.client.ui.panel.Component;
import app.config.ClientCore;
import hud.ClickGuiModule;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;

class ModuleSettingsPanelTest {

    @Test
    void anExpandedModuleGetsATabThatLaysOutDrawsAndPassesClicksToItsSettings() {
        // A first start: no saved config.
        TestClient.start();
        ClientCore.moduleManager.theme.themeAnimation.setValue(1);
        Client.getInstance().onKeyPressed(GLFW.GLFW_KEY_RIGHT_SHIFT);
        Screen screen = Minecraft.getInstance().currentScreen;
        screen.render(new MatrixStack(), 0, 0, 0);
        ClickGuiModule clickGui = ClientCore.moduleManager.clickGui;
        ModuleComponent row = ClientCore.moduleWindows.stream().filter(w -> w.module == clickGui).findFirst().orElseThrow();
        screen.mouseClicked(row.x + 20, row.y + 5, 1);
        screen.render(new MatrixStack(), 0, 0, 0);
        Component blur = row.children.get(0);
        int background = GlTestContext.pixel(37 + 107 - 14, 130);

        // The side panel stands at (27, 90); its first tab is the expanded ClickGui.
        screen.mouseClicked(27 + 10 + 2, 90 + 22, 0);
        screen.render(new MatrixStack(), 0, 0, 0);
        float y = 90 + 30 - 1;
        for (Component child : row.children) {
            assertEquals(37, child.x);
            assertEquals(y, child.y, 2);
            y = child.y + 1 + child.height + 10;
        }
        assertNotEquals(background, GlTestContext.pixel((int) (blur.x + blur.width - 14), (int) blur.y + 10));
        // The tab's name is drawn in the light theme's dark text colour on its white panel.
        boolean dark = false;
        for (int px = 37; px < 77; px++)
            for (int py = 115; py < 123; py++)
                dark |= GlTestContext.pixel(px, py) < 0x808080;
        assertTrue(dark);

        screen.mouseClicked(blur.x + 10, blur.y + 3, 0);
        assertFalse(clickGui.blurSetting.isOn());
    }
}

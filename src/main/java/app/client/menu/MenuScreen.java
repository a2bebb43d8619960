package app.client.menu;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.ITextComponent;

import app.blur.Color2;
import app.blur.BlurMask;
import app.blur.RectRenderer;
import app.clickgui.module.Category;
import app.client.ui.ModuleSettingsPanel;
import app.client.ui.ModulePanel;
import app.client.ui.SearchBox;
import app.client.ui.panel.ModuleComponent;
import app.client.ui.panel.app2.ColorComponent;
import app.client.ui.panel2.ThemePanel;
import app.config.ClientCore;
import app.timing.GameAccess;
import app.ui.widget.Button;
import hud.ClickGuiModule;

/**
 * The click GUI, opened by Right Shift: one panel per category beside the side panel of expanded
 * modules, a search field, and a button that swaps the panels for the theme picker. The ClickGui
 * module's settings blur the screen behind it and light up the panels.
 */
public class MenuScreen extends Screen {
    /**
     * Set while the click GUI is open.
     */
    public static boolean active;
    public boolean searchOpen;

    static final float PANEL_WIDTH = 107, PANEL_HEIGHT = 270, GAP = 5;

    final List<ModulePanel> panels = new ArrayList<>();
    final ModuleSettingsPanel settingsPanel;
    final ThemePanel themePanel;
    final SearchBox searchBox = new SearchBox();
    final Button themeButton;
    final ClickGuiModule clickGui;
    boolean themes;
    final float left, top;

    public MenuScreen(ITextComponent title) {
        super(title);
        // Layout is anchored to the screen centre. For example, a 480-wide screen gives left = 480
        // / 2 - 270 = -30.
        left = GameAccess.window.getScaledWidth() / 2f - 270;
        top = GameAccess.window.getScaledHeight() / 2f - 150;
        // Clearing first drops windows left in the shared list by an earlier screen.
        ClientCore.moduleWindows.clear();
        for (Category category : Category.values()) {
            // Panel i starts at left + i * 112, so the fifth panel starts 448 past left.
            panels.add(new ModulePanel(category, left + panels.size() * (PANEL_WIDTH + GAP), top, PANEL_WIDTH, PANEL_HEIGHT));
        }
        settingsPanel = new ModuleSettingsPanel();
        themePanel = new ThemePanel();
        themeButton = new Button(left - 130, top - 22, 60, 16, "Темы", () -> themes = !themes);
        // Needs the module manager to exist before the screen is built.
        clickGui = ClientCore.moduleManager.clickGui;
    }

    @Override
    public void render(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // The blur is drawn first so the panels render on top of it.
        if (clickGui.blurSetting.isOn()) {
            BlurMask.enable();
            RectRenderer.drawRect(0, 0, width, height, -1);
            BlurMask.draw(clickGui.strengthSetting.getValue().floatValue(), 2);
        }
        if (themes) {
            themePanel.render(matrixStack, mouseX, mouseY, left + 3, 4, 90, height - 8);
        } else {
            for (ModulePanel panel : panels) {
                if (clickGui.glowSetting.isOn()) {
                    // Recomputes the x the panel was built with. indexOf scans the list on every
                    // panel.
                    float x = left + panels.indexOf(panel) * (PANEL_WIDTH + GAP);
                    RectRenderer.drawShadow(x, top, PANEL_WIDTH, PANEL_HEIGHT, 12, Color2.getColor(0), Color2.getColor(90), Color2.getColor(180), Color2.getColor(270));
                }
                panel.render(mouseX, mouseY);
            }
            // Centres the box over the panel row: (5 * 112 - 5) / 2 = 277.5 from left, then 60
            // back.
            searchBox.render(matrixStack, mouseX, mouseY, left + (panels.size() * (PANEL_WIDTH + GAP) - GAP) / 2 - 60, top - 22);
        }
        // The settings panel and theme button draw in both modes, after the panels, so they sit
        // above them.
        settingsPanel.render(mouseX, mouseY);
        themeButton.render(matrixStack, mouseX, mouseY);
        // The open colour picker draws last so it overlaps everything else.
        if (ColorComponent.activePicker != null) {
            ColorComponent.activePicker.render(matrixStack, mouseX, mouseY);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // An open colour picker takes the click first; handleClick is false when the click hit it.
        if (ColorComponent.activePicker != null && !ColorComponent.activePicker.handleClick((int) mouseX, (int) mouseY)) {
            return true;
        }
        // The button and settings panel see every click in both modes, and a hit does not stop the
        // click reaching the rest.
        themeButton.onClick((int) mouseX, (int) mouseY);
        settingsPanel.mouseClicked(mouseX, mouseY, button);
        if (themes) {
            themePanel.mouseClicked((int) mouseX, (int) mouseY, button);
        } else {
            searchBox.mouseClicked(mouseX, mouseY, button);
            for (ModulePanel panel : panels) {
                panel.mouseClicked(mouseX, mouseY, button);
            }
        }
        // Always true, so clicks never fall through to the base screen.
        return true;
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        if (ColorComponent.activePicker != null) {
            ColorComponent.activePicker.release((int) mouseX, (int) mouseY);
        }
        settingsPanel.mouseReleased(mouseX, mouseY, button);
        // Releases reach the theme panel and every category panel whichever mode is showing.
        themePanel.mouseReleased(mouseX, mouseY, button);
        for (ModulePanel panel : panels) {
            panel.mouseReleased(mouseX, mouseY, button);
        }
        return true;
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double delta) {
        // Scrolling goes only to the category panels, even in theme mode.
        for (ModulePanel panel : panels) {
            panel.mouseScrolled(mouseX, mouseY, delta);
        }
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // A key the search box takes is not passed on. super runs either way, so Escape still
        // closes the screen.
        if (!searchBox.keyPressed(keyCode)) {
            for (ModulePanel panel : panels) {
                panel.keyPressed(keyCode, scanCode, modifiers);
            }
            settingsPanel.keyPressed(keyCode, scanCode, modifiers);
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        // Every typed character goes to the search box, including in theme mode.
        searchBox.charTyped(codePoint);
        return true;
    }

    @Override
    public void onClose() {
        // Reset before the windows exit, so anything they call already sees the GUI as closed.
        active = false;
        // The picker is static, so clearing it keeps a stale one from drawing when the GUI next
        // opens.
        ColorComponent.activePicker = null;
        for (ModuleComponent window : ClientCore.moduleWindows) {
            window.exit();
        }
        super.onClose();
    }
}

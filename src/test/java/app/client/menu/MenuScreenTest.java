/*
 * Drives the click GUI screen as a user would. The test client is started, two probe modules
 * carrying every kind of setting are added, and Right Shift opens ClientCore.menuScreen. Presses,
 * keys, wheel steps and renders then go through MenuScreen's methods. row() and widget() find the
 * laid-out components for a module or a setting in ClientCore.moduleWindows, and the tests read
 * their x and y to aim clicks. Positions are read after render calls, since drags take the mouse
 * position passed to render.
 */
package app.client.menu;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.Client;
import app.GlTestContext;
import app.TestClient;
import app.blur.RectRenderer;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.clickgui.module.moduleinfo.app.BooleanValue;
import app.client.ui.SearchBox;
import app.client.ui.panel.ModuleComponent;
import app.client.ui.panel.Component;
import app.client.ui.panel.app2.ColorComponent;
import app.config.ClientCore;
import app.module.Events.app2.ModeSetting;
import app.util.font.Fonts;
import client.module.render.ClientThemeModule;
import net.minecraft.client.Minecraft;
import net.minecraft.util.text.StringTextComponent;

class MenuScreenTest {
    final Minecraft mc = Minecraft.getInstance();
    Probe probe;
    Colors colors;
    MenuScreen screen;

    /**
     * A Combat module with one boolean, mode, slider, button and bind setting, added in that
     * order. runs counts how often the button is pressed.
     */
    @ModuleInfo(name = "Probe", category = Category.Combat)
    static class Probe extends Module2 {
        final BooleanValue check = new BooleanValue("Check", false);
        final ModeSetting mode = new ModeSetting("Mode", "A", "A", "B", "C");
        final app.clickgui.module.moduleinfo.app.SliderSetting slider = new app.clickgui.module.moduleinfo.app.SliderSetting("Slider", 1, 0, 10, 0.5f);
        int runs;
        final app.clickgui.module.moduleinfo.app.ButtonSetting button = new app.clickgui.module.moduleinfo.app.ButtonSetting("Button", () -> runs++);
        final app.clickgui.module.moduleinfo.app.BindSetting bind = new app.clickgui.module.moduleinfo.app.BindSetting("Bind", 0);

        Probe() {
            addSettings(check, mode, slider, button, bind);
        }
    }

    /**
     * A Movement module with a colour setting, a text setting and a two-option multi-select
     * setting.
     */
    @ModuleInfo(name = "Colors", category = Category.Movement)
    static class Colors extends Module2 {
        final app.clickgui.module.moduleinfo.app.ColorSetting color = new app.clickgui.module.moduleinfo.app.ColorSetting("Color", 0xFFFF0000);
        final app.clickgui.module.moduleinfo.app.TextSetting text = new app.clickgui.module.moduleinfo.app.TextSetting("Text", "");
        final app.clickgui.module.moduleinfo.app.MultiBoxSetting multi = new app.clickgui.module.moduleinfo.app.MultiBoxSetting("Multi",
                new BooleanValue("X", false), new BooleanValue("Y", false));

        Colors() {
            addSettings(color, text, multi);
        }
    }

    /** The client as the game first starts it, with two probe modules, and the GUI opened by Right Shift. */
    @BeforeEach
    void open() {
        TestClient.start();
        probe = new Probe();
        colors = new Colors();
        ClientCore.moduleManager.getModules().add(probe);
        ClientCore.moduleManager.getModules().add(colors);
        // A new screen is installed before Right Shift, which opens ClientCore.menuScreen, as the
        // first test checks.
        ClientCore.menuScreen = new MenuScreen(new StringTextComponent("A"));
        // The query is static: a new game starts with it empty.
        SearchBox.searchQuery = "";
        Client.getInstance().onKeyPressed(GLFW.GLFW_KEY_RIGHT_SHIFT);
        screen = (MenuScreen) mc.currentScreen;
        render(0, 0);
    }

    void render(int mouseX, int mouseY) {
        screen.render(new MatrixStack(), mouseX, mouseY, 0);
    }

    static ModuleComponent row(Module2 module) {
        // Returns the row component for the module; orElseThrow throws NoSuchElementException if
        // the GUI holds none.
        return ClientCore.moduleWindows.stream().filter(w -> w.module == module).findFirst().orElseThrow();
    }

    static Component widget(Module2 module, Object setting) {
        // Returns the child of that row whose setting is this very object, matched by identity.
        return row(module).children.stream().filter(c -> c.setting == setting).findFirst().orElseThrow();
    }

    void click(float x, float y, int button) {
        // A press and release at the same point make one full click.
        screen.mouseClicked(x, y, button);
        screen.mouseReleased(x, y, button);
    }

    void expand(Module2 module) {
        ModuleComponent row = row(module);
        // A right-button click on the row expands it, and two renders follow before the moved rows
        // are read.
        click(row.x + 20, row.y + 5, 1);
        render(0, 0);
        render(0, 0);
    }

    @Test
    void rightShiftOpensThePanelsWhoseSearchFiltersByNameAndEscapeCloses() {
        assertSame(ClientCore.menuScreen, screen);
        assertTrue(MenuScreen.active);
        // Click GUI and Hud share a column with Hud below, while the Combat probe sits in another
        // column.
        ModuleComponent clickGui = row(ClientCore.moduleManager.clickGui), hud = row(ClientCore.moduleManager.theme);
        assertEquals(clickGui.x, hud.x);
        assertTrue(hud.y > clickGui.y);
        assertNotEquals(row(probe).x, clickGui.x);

        // Search "hu": the Render panel's first row is now Hud, so a click there toggles Hud.
        float firstX = clickGui.x + 20, firstY = clickGui.y + 5;
        // Aims at the centre of the search bar: half the width of five panels and their four gaps,
        // 15 px above the panel tops.
        click(screen.left + (5 * (MenuScreen.PANEL_WIDTH + MenuScreen.GAP) - MenuScreen.GAP) / 2, screen.top - 15, 0);
        assertTrue(screen.searchOpen);
        screen.charTyped('h', 0);
        screen.charTyped('u', 0);
        render(0, 0);
        click(firstX, firstY, 0);
        assertTrue(ClientCore.moduleManager.theme.isEnabled());

        // Escape closes the screen and clears the static active flag.
        screen.keyPressed(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        assertNull(mc.currentScreen);
        assertFalse(MenuScreen.active);
    }

    @Test
    void aWheelStepOverASearchedPanelMovesItsRowsByTheStep() {
        // Search "h": the Render panel's rows still overflow it.
        click(screen.left + (5 * (MenuScreen.PANEL_WIDTH + MenuScreen.GAP) - MenuScreen.GAP) / 2, screen.top - 15, 0);
        screen.charTyped('h', 0);
        render(0, 0);
        ModuleComponent hud = row(ClientCore.moduleManager.theme);
        float rest = hud.y;
        // One wheel step of -1 over the column moves its rows up by 20 px.
        screen.mouseScrolled(hud.x + 5, screen.top + 50, -1);
        render(0, 0);
        assertEquals(rest - 20, hud.y);
    }

    @Test
    void leftClickTogglesAModuleAndRightClickShowsItsSettings() {
        ModuleComponent row = row(probe);
        click(row.x + 20, row.y + 5, 0);
        assertTrue(probe.isEnabled());

        ModuleComponent clickGui = row(ClientCore.moduleManager.clickGui), hud = row(ClientCore.moduleManager.theme);
        float below = hud.y;
        expand(ClientCore.moduleManager.clickGui);
        assertTrue(ClientCore.moduleManager.clickGui.expanded);
        // Expanding pushes the next row more than 40 px down, and every setting row fits between
        // the expanded row and Hud.
        assertTrue(hud.y > below + 40);
        for (Component child : clickGui.children)
            assertTrue(child.y > clickGui.y && child.y < hud.y);
    }

    @Test
    void eachSettingRowChangesItsSetting() {
        expand(probe);
        Component check = widget(probe, probe.check);
        click(check.x + 10, check.y + 3, 0);
        assertTrue(probe.check.isOn());

        Component mode = widget(probe, probe.mode);
        // Options start 15 px in on the row's second line. Past the width of A and the 5 px gap,
        // the click lands on B.
        click(mode.x + 15 + Fonts.fonts[11].getStringWidth("A") + 5 + 2, mode.y + 14, 0);
        assertEquals("B", probe.mode.get());

        // Dragging the slider to 3/4 of its 80 px track gives 7.5, snapped to the 0.5 step.
        Component slider = widget(probe, probe.slider);
        // Presses on the slider, then renders with the mouse 60.4 px along the track, which starts
        // 13 px in: 60.4 / 80 × 10 = 7.55, snapped to 7.5.
        screen.mouseClicked(slider.x + 20, slider.y + 5, 0);
        screen.render(new MatrixStack(), (int) (slider.x + 13 + 60.4f), 0, 0);
        screen.mouseReleased(0, 0, 0);
        assertEquals(7.5f, probe.slider.getValue().floatValue());

        Component button = widget(probe, probe.button);
        // One click runs the button's action once.
        click(button.x + 5, button.y + 5, 0);
        assertEquals(1, probe.runs);

        Component bind = widget(probe, probe.bind);
        // A click arms the bind row, and the next key becomes its key; a second click followed by
        // Delete clears it back to 0.
        click(bind.x + 5, bind.y + 5, 0);
        screen.keyPressed(GLFW.GLFW_KEY_K, 0, 0);
        assertEquals(GLFW.GLFW_KEY_K, probe.bind.getKey());
        click(bind.x + 5, bind.y + 5, 0);
        screen.keyPressed(GLFW.GLFW_KEY_DELETE, 0, 0);
        assertEquals(0, probe.bind.getKey());

        // The last row binds the module itself: its key then toggles it in the game.
        Component own = row(probe).children.get(5);
        // J is bound to the module while the GUI is open. After the screen closes, J pressed
        // through the client turns Probe on.
        click(own.x + 5, own.y + 5, 0);
        screen.keyPressed(GLFW.GLFW_KEY_J, 0, 0);
        mc.displayGuiScreen(null);
        Client.getInstance().onKeyPressed(GLFW.GLFW_KEY_J);
        assertTrue(probe.isEnabled());
    }

    @Test
    void colourTextAndMultiSelectRowsChangeTheirSettings() {
        expand(colors);
        // The swatch opens the colour popup; a press in the middle of its square picks half
        // saturation and half brightness of the hue.
        Component swatch = widget(colors, colors.color);
        // The point 15 px left of the row's right edge, at mid height, is on the swatch.
        click(swatch.x + swatch.width - 15, swatch.y + swatch.height / 2, 0);
        assertNotNull(ColorComponent.activePicker);
        // (px, py) is the popup's corner, and the square starts 4 px further in. The press at 50
        // px and the render at 4 + 53 px both land near the middle of the square, and the drag
        // takes effect in that render.
        float px = swatch.x + swatch.width - 6, py = swatch.y + swatch.height / 2 + 4;
        screen.mouseClicked(px + 50, py + 50, 0);
        screen.render(new MatrixStack(), Math.round(px + 4 + 53), Math.round(py + 4 + 53), 0);
        screen.mouseReleased(0, 0, 0);
        Color picked = new Color(colors.color.color);
        // For a pure red hue, half saturation and half brightness give about (128, 64, 64), with
        // green equal to blue.
        assertTrue(Math.abs(picked.getRed() - 128) < 4 && Math.abs(picked.getGreen() - 64) < 4 && picked.getGreen() == picked.getBlue(), picked.toString());
        // Near the square's top-right corner the colour is strong red: red above 200 and green
        // below 0x40.
        int corner = GlTestContext.pixel(Math.round(px + 4 + 100), Math.round(py + 8));
        assertTrue((corner >> 16) > 200 && (corner & 0xFFFF) < 0x4040, Integer.toHexString(corner));

        // Typed keys are entered once each; Enter ends editing.
        Component text = widget(colors, colors.text);
        click(text.x + 10, text.y + 8, 0);
        for (int key : new int[] {GLFW.GLFW_KEY_N, GLFW.GLFW_KEY_I}) {
            // Each letter arrives as a key press with its scancode and then a typed char. GLFW
            // letter codes run from A to Z in order, so 'a' + key − GLFW_KEY_A gives the lowercase
            // letter.
            screen.keyPressed(key, GLFW.glfwGetKeyScancode(key), 0);
            screen.charTyped((char) ('a' + key - GLFW.GLFW_KEY_A), 0);
        }
        screen.keyPressed(GLFW.GLFW_KEY_ENTER, 0, 0);
        // An X after Enter is not entered, so the text stays ni.
        screen.keyPressed(GLFW.GLFW_KEY_X, GLFW.glfwGetKeyScancode(GLFW.GLFW_KEY_X), 0);
        assertEquals("ni", colors.text.text);

        render(0, 0);
        Component multi = widget(colors, colors.multi);
        // Past the width of X and the 5 px gap from the 15 px inset, the click lands on Y, which
        // becomes the only selected option.
        click(multi.x + 15 + Fonts.fonts[11].getStringWidth("X") + 5 + 1, multi.y + 13, 0);
        assertEquals("Y", colors.multi.get());

        // Escape also closes the colour popup and clears the static activePicker.
        screen.keyPressed(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        assertNull(ColorComponent.activePicker);
    }

    @Test
    void clickGuiAndThemeModulesCarryTheirSettingsIntoTheGui() {
        ModuleComponent clickGui = row(ClientCore.moduleManager.clickGui);
        assertEquals(6, clickGui.children.size());
        expand(ClientCore.moduleManager.clickGui);

        // With blur on, a hard edge behind the GUI comes out soft; the blur checkbox turns it off.
        int soft = edgeBehindGui();
        Component blur = widget(ClientCore.moduleManager.clickGui, ClientCore.moduleManager.clickGui.blurSetting);
        click(blur.x + 10, blur.y + 3, 0);
        assertFalse(ClientCore.moduleManager.clickGui.blurSetting.isOn());
        // soft is read before the toggle. With blur on, white leaks past the square's edge; with
        // blur off the pixel is 0.
        assertNotEquals(0, soft);
        assertEquals(0, edgeBehindGui());

        ClientThemeModule theme = (ClientThemeModule) ClientCore.moduleManager.getModules().stream()
                .filter(m -> m instanceof ClientThemeModule).findFirst().orElseThrow();
        // The Render panel scrolls to its last row, ColorSetting, then to the first rows of its list.
        scroll(row(theme), -50);
        expand(theme);
        Component list = widget(theme, theme.themeSettings);
        // Scrolls up by one 20 px wheel step for every 20 px the list sits below the screen top,
        // rounded up, which brings it within 40 px of the top.
        scroll(list, (float) -Math.ceil((list.y - screen.top) / 20));
        assertTrue(list.y < screen.top + 40);
        // The click lands 10.5 + 3 × 15 + 5 px into the list, on its fourth entry. Choosing it
        // makes preset 3 both the global style and the list setting's preset.
        click(list.x + 20, list.y + 10.5f + 3 * 15 + 3 + 2, 0);
        assertSame(ClientCore.colorPresets.presets.get(3), ClientCore.colorPresets.getStyle());
        assertSame(ClientCore.colorPresets.presets.get(3), theme.themeSettings.getPreset());
    }

    void scroll(Component row, float amount) {
        // Turns the wheel 50 px below the top, over the row's column, then renders twice before
        // positions are read.
        screen.mouseScrolled(row.x + 5, screen.top + 50, amount);
        render(0, 0);
        render(0, 0);
    }

    /** The pixel just right of a white square's edge drawn under the GUI, far from its panels. */
    int edgeBehindGui() {
        // Clears the context and draws a white 30×30 square over 790..820 by 420..450, then
        // renders the GUI on top. It returns the pixel at x 820, the first column right of the
        // square.
        GlTestContext.clear();
        RectRenderer.drawRect(790, 420, 30, 30, -1);
        render(0, 0);
        return GlTestContext.pixel(820, 435);
    }
}

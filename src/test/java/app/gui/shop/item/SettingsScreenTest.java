package app.gui.shop.item;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.GlTestContext;
import app.TestClient;
import app.clickgui.module.moduleinfo.Setting.SettingType;
import app.config.ClientCore;
import app.gui.shop.item.app2.TextField;
import app.modules.impl.misc.AutoBuyModule;
import client.ui.autobuy.gui.component.ItemTile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.item.Items;
import shop.client.config.sellitem.AutoBuyItem;

class SettingsScreenTest {
    private final Minecraft mc = Minecraft.getInstance();
    private AutoBuyModule module;
    private SettingsScreen screen;

    /** The client started, the auto-buy module's button pressed as the click GUI does, one frame drawn. */
    @BeforeEach
    void open() {
        TestClient.start();
        module = ClientCore.moduleManager.autoBuy;
        module.getSettings().stream().filter(s -> s.getSettingType() == SettingType.BUTTON_SETTING).findFirst()
                .map(s -> ((app.clickgui.module.moduleinfo.app.ButtonSetting) s).getAction()).orElseThrow().run();
        screen = (SettingsScreen) mc.currentScreen;
        Main.frame(mc, 0);
    }

    private void click(TextField field, int button) {
        screen.mouseClicked(field.x + 3, field.y + field.offsetY + field.height / 2, button);
    }

    private void type(String text) {
        for (char c : text.toCharArray())
            screen.charTyped(c, 0);
    }

    private void key(int key) {
        screen.keyPressed(key, 0, 0);
    }

    private ItemTile tile(AutoBuyItem<?> item) {
        return screen.tiles.stream().filter(t -> t.item == item).findFirst().orElse(null);
    }

    private void click(ItemTile tile, int button) {
        screen.mouseClicked(tile.x + tile.offsetX + 10, tile.y + tile.headerHeight + tile.offsetY + 10, button);
    }

    @Test
    void buttonOpensTheShopWithATileForEachItemAndTheModulesDelays() {
        assertEquals(ClientCore.autoBuyManager.items.size(), screen.tiles.size());
        assertEquals("50", screen.settings.updateDelayField.value);
        ItemTile first = screen.tiles.get(0);
        GlTestContext.clear();
        screen.render(new MatrixStack(), 0, 0, 0);
        int x = (int) (first.x + first.offsetX + 10), y = (int) (first.y + first.headerHeight + first.offsetY + 10);
        assertEquals(15461613, GlTestContext.pixel(x, y));
    }

    @Test
    void editorSetsNamePricesAndTheItemOfANewItem() throws Exception {
        screen.mouseClicked(screen.addButton.x + 5, screen.addButton.y + 5, 0);
        AutoBuyItem<?> item = screen.editor.item;
        assertTrue(ClientCore.autoBuyManager.items.contains(item));
        assertNotNull(tile(item));
        ItemEditor editor = screen.editor;
        int x = (int) editor.x + 120, y = (int) editor.y + 21;
        Main.frame(mc, 0);
        assertNotEquals(0xFFFFFF, GlTestContext.pixel(x, y));
        Thread.sleep(550);
        Main.frame(mc, 0);
        assertEquals(0xFFFFFF, GlTestContext.pixel(x, y));

        String name = item.getName();
        click(editor.nameField, 0);
        key(GLFW.GLFW_KEY_BACKSPACE);
        type("gold_ящик1");
        assertEquals(name.substring(0, name.length() - 1) + "gold_", item.getName());

        click(editor.priceField, 0);
        key(GLFW.GLFW_KEY_BACKSPACE);
        type("2x00");
        assertEquals(new BigDecimal(200), item.getPrice());
        click(editor.percentField, 0);
        key(GLFW.GLFW_KEY_BACKSPACE);
        type("15");
        assertEquals(new BigDecimal(230), item.getSellPrice());

        screen.mouseClicked(editor.x + 10, editor.y + 30, 0);
        assertEquals("air", editor.itemIdField.value);
        Main.frame(mc, 0);
        Thread.sleep(30);
        click(editor.itemIdField, 0);
        for (int i = 0; i < 3; i++)
            key(GLFW.GLFW_KEY_BACKSPACE);
        type("Diamond");
        key(GLFW.GLFW_KEY_ENTER);
        assertSame(Items.DIAMOND, item.getItem());
    }

    @Test
    void clientItemKeepsItsNameTogglesThornsAndDragsTheEditor() {
        AutoBuyItem<?> helmet = ClientCore.autoBuyManager.getClientItem("netherite_helmet");
        click(tile(helmet), 0);
        ItemEditor editor = screen.editor;
        assertSame(helmet, editor.item);
        Main.frame(mc, 0);
        click(editor.nameField, 0);
        assertFalse(editor.nameField.focused);

        screen.mouseClicked(editor.x + 10, editor.y + 90, 0);
        assertFalse(((shop.client.sellitem.items.ClientAutoBuyItem) helmet).isThorns());
        screen.mouseClicked(editor.x + 10, editor.y + 112, 0);
        assertTrue(((shop.client.sellitem.items.ClientAutoBuyItem) helmet).isThorns());

        float x = editor.x;
        screen.mouseClicked(x + 5, editor.y + 5, 0);
        screen.render(new MatrixStack(), (int) x - 95, (int) editor.y + 5, 0);
        screen.mouseReleased(0, 0, 0);
        assertEquals(x - 100, editor.x);
    }

    @Test
    void settingsPanelEditsTheModulesDelaysAndToggles() {
        SettingsPanel settings = screen.settings;
        click(settings.buyDelayField, 0);
        key(GLFW.GLFW_KEY_BACKSPACE);
        type("125");
        assertEquals(new BigDecimal(125), module.getBuyDelaySetting().getValue());

        screen.mouseClicked(settings.sellRow.x + settings.sellRow.width - 15, settings.sellRow.y + settings.sellRow.offset + 7, 0);
        assertFalse(module.getSellSetting().isEnabled());
    }

    @Test
    void rightClickRemovesACustomItemButNotAClientOne() {
        AutoBuyItem<?> helmet = ClientCore.autoBuyManager.getClientItem("netherite_helmet");
        screen.mouseClicked(screen.addButton.x + 5, screen.addButton.y + 5, 0);
        AutoBuyItem<?> item = screen.editor.item;

        click(tile(item), 1);
        assertFalse(ClientCore.autoBuyManager.items.contains(item));
        assertNull(tile(item));
        assertFalse(screen.editor.open);

        click(tile(helmet), 1);
        assertTrue(ClientCore.autoBuyManager.items.contains(helmet));
    }
}

package app.gui.shop.item;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.item.Items;
import net.minecraft.util.text.StringTextComponent;

import app.Client;
import app.blur.Color2;
import app.blur.RenderUtil;
import app.config.ClientCore;
import app.gui.shop.item.widget.Button;
import app.notify.util.res.FontFace;
import client.ui.autobuy.gui.component.ItemTile;
import shop.client.config.sellitem.AutoBuyItem;
import shop.client.config.sellitem.CustomAutoBuyItem;
import shop.client.sellitem.items.ClientAutoBuyItem;

/**
 * The auto-buy screen, opened by the auto-buy module's button: the settings panel on the left, the
 * tiles of the auto-buy list in the middle and the item editor on the right. Its widgets take the
 * open screen as theirs when they are built, so init() builds them once this screen is open.
 */
public class SettingsScreen extends Screen {
    /**
     * Each tile takes TILE_STEP units, and the grid is COLUMNS * TILE_STEP - 4 = 116 wide with the
     * trailing gap dropped.
     */
    private static final int COLUMNS = 5;
    private static final float TILE_STEP = 24;
    private static final float HEADER = 20;

    public SettingsPanel settings;
    public ItemEditor editor;
    public Button addButton;
    public final List<ItemTile> tiles = new ArrayList<>();
    private float gridX, gridY;

    public SettingsScreen() {
        super(new StringTextComponent("AutoBuy"));
    }

    @Override
    protected void init() {
        // Starts the 200-high panel centered vertically. The panel then eases its own y.
        settings = new SettingsPanel(8, height / 2f - 100, 120, 200);
        settings.updateText();
        editor = new ItemEditor(width - 140, 40, 120, 108);
        // Centers the 116-wide grid. For example, a screen width of 320 gives gridX 102.
        gridX = width / 2f - (COLUMNS * TILE_STEP - 4) / 2;
        gridY = 24;
        addButton = new Button("Добавить предмет", FontFace.MNTSB.getFont(14), gridX, gridY, COLUMNS * TILE_STEP - 4, 14, this::addItem);
        layoutTiles();
    }

    /**
     * One tile per item of the auto-buy list, in its order, COLUMNS to a row under the add button.
     */
    private void layoutTiles() {
        // Cleared first so rebuilding never duplicates tiles.
        tiles.clear();
        List<AutoBuyItem<?>> items = ClientCore.autoBuyManager.items;
        for (int i = 0; i < items.size(); i++) {
            // Tile i goes to column i % 5 and row i / 5. For example, i = 7 gives offsets 48 and
            // 24.
            ItemTile tile = new ItemTile(items.get(i), gridX, gridY, i % COLUMNS * TILE_STEP, i / COLUMNS * TILE_STEP);
            tile.headerHeight = HEADER;
            tiles.add(tile);
        }
    }

    /**
     * Adds a custom item (air, price 0) to the list and opens it in the editor.
     */
    private void addItem() {
        // Picks the lowest unused "itemN". For example, with item1 and item3 taken, the new item
        // is item2.
        List<String> names = ClientCore.autoBuyManager.items.stream().map(AutoBuyItem::getName).toList();
        int n = 1;
        while (names.contains("item" + n))
            n++;
        AutoBuyItem<?> item = new CustomAutoBuyItem().setKey("item" + n).setItem(Items.AIR).setPrice(BigDecimal.ZERO);
        ClientCore.autoBuyManager.items.add(item);
        layoutTiles();
        select(item);
    }

    /**
     * Opens the item in the editor with its values in the fields. The built-in client items keep
     * their name and item: the editor is locked for them.
     */
    public void select(AutoBuyItem<?> item) {
        editor.item = item;
        editor.open = true;
        editor.locked = item instanceof ClientAutoBuyItem;
        editor.nameField.value = item.getName();
        // A null price shows as an empty field. Percent and sell price are read with no null
        // check.
        editor.priceField.value = item.getPrice() == null ? "" : item.getPrice().toPlainString();
        editor.percentField.value = item.getSellPercent().toPlainString();
        editor.sellField.value = item.getSellPrice().toPlainString();
    }

    @Override
    public void render(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        renderBackground(matrixStack);
        panel(settings.x - 4, settings.y - 4, settings.width + 8, settings.height + 8);
        settings.render(matrixStack, mouseX, mouseY);
        // Rounds up, so 0 tiles give 0 rows and 6 tiles give 2.
        int rows = (tiles.size() + COLUMNS - 1) / COLUMNS;
        panel(gridX - 4, gridY - 4, COLUMNS * TILE_STEP + 4, HEADER + rows * TILE_STEP + 4);
        addButton.render(matrixStack, mouseX, mouseY);
        for (ItemTile tile : tiles)
            tile.render(matrixStack, mouseX, mouseY);
        editor.render(matrixStack, mouseX, mouseY);
    }

    /**
     * The backdrop of an area: theme-coloured glow, white in the light theme, black in the dark one.
     */
    private void panel(float x, float y, float w, float h) {
        RenderUtil.RectRenderer.drawShadow(x, y, w, h, 10, Color2.getColor(0), Color2.getColor(90), Color2.getColor(180), Color2.getColor(360));
        RenderUtil.RectRenderer.drawRect(x, y, w, h, 8, Client.getInstance().lightTheme ? Color.WHITE.getRGB() : Color.BLACK.getRGB());
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        settings.mouseClicked(mouseX, mouseY, button);
        addButton.mouseClicked(mouseX, mouseY, button);
        if (editor.open)
            editor.mouseClicked(mouseX, mouseY, button);
        // A copy is iterated, so changes to tiles made while a click is handled don't disturb the
        // loop.
        for (ItemTile tile : new ArrayList<>(tiles)) {
            tile.mouseClicked(mouseX, mouseY, button);
            // A left click on a tile opens it in the editor after the tile has handled the click
            // itself.
            if (button == 0 && tile.isMouseOver(mouseX, mouseY))
                select(tile.item);
        }
        // Tiles flagged removed are dropped, then the grid is rebuilt from the auto-buy list.
        if (tiles.removeIf(tile -> tile.removed))
            layoutTiles();
        // Every click is reported as handled.
        return true;
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        editor.mouseReleased();
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // The base screen gets keys first. A key it handles, such as Escape closing the screen,
        // doesn't reach the panels.
        if (super.keyPressed(keyCode, scanCode, modifiers))
            return true;
        settings.keyPressed(keyCode);
        if (editor.open)
            editor.keyPressed(keyCode);
        return true;
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        settings.charTyped(codePoint);
        if (editor.open)
            editor.charTyped(codePoint);
        return true;
    }

    @Override
    public void onClose() {
        settings.onClose();
        editor.open = false;
        super.onClose();
    }
}

/*
 * Draws a 20x20 tile showing one auto-buy item and removes that item on a right click. The tile
 * sits at x plus offsetX horizontally and at y plus headerHeight plus offsetY vertically, and
 * render and isMouseOver both use this sum so the hit area matches the drawn square. Removal sets
 * removed, takes the item out of the shared ClientCore.autoBuyManager by identity, and closes the
 * ItemEditor if it is showing that same item.
 */
package client.ui.autobuy.gui.component;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

import app.Client;
import app.config.ClientCore;
import app.gui.shop.item.ItemEditor;
import app.gui.shop.item.widget.Widget;
import shop.client.config.sellitem.AutoBuyItem;
import shop.client.sellitem.items.ClientAutoBuyItem;
import app.render.draw.DrawUtil;
import app.blur.RenderUtil.ColorUtil;
import app.blur.RenderUtil;

public class ItemTile
        extends Widget {

    /**
     * Compared by reference (==) when removing, so only this exact instance is matched.
     */
    public final AutoBuyItem<?> item;
    public float offsetX;
    public float offsetY;
    /**
     * Not set in this class and defaults to 0; callers shift the tile down by it together with
     * offsetY.
     */
    public float headerHeight;
    public boolean dragging = false;
    /**
     * Set to true on removal and never reset here, so the owner can tell that this tile should be
     * dropped.
     */
    public boolean removed;

    public ItemTile(AutoBuyItem<?> item, float x, float y, float offsetX, float offsetY) {
        // Width and height are fixed at 20; only the position comes from the caller.
        super(x, y, 20, 20);
        this.item = item;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }


    @Override
    public void render(MatrixStack stack, int mouseX, int mouseY) {
        // This local shadows the x field for the rest of render, while y still refers to the
        // field.
        float x = this.x + offsetX;
        if (Client.getInstance().lightTheme) {
            RenderUtil.RectRenderer.drawRoundedRect(x,
                    y + headerHeight + offsetY,
                    width, height, 4f, ColorUtil.getColor(0), ColorUtil.getColor(90), ColorUtil.getColor(180), ColorUtil.getColor(360));

            // Only the fill colour differs between the two theme branches; geometry and icon
            // placement are the same.
            RenderUtil.RectRenderer.drawRect(x, y + headerHeight + offsetY, width, height, 4f, new Color(15461613).getRGB());
            // A stack set on the item wins over a default instance of its item, so configured
            // stack data is what gets drawn.
            DrawUtil.renderItem(item.isStackSet() ? item.getStack() : item.getItem().getDefaultInstance(),
                    (int) (x + 2),
                    (int) (y + 2 + offsetY + headerHeight));
        } else {
            RenderUtil.RectRenderer.drawRoundedRect(x,
                    y + headerHeight + offsetY,
                    width, height, 4, ColorUtil.getColor(0), ColorUtil.getColor(90), ColorUtil.getColor(180), ColorUtil.getColor(360));

            RenderUtil.RectRenderer.drawRect(x, y + headerHeight + offsetY, width, height, 4, new Color(10, 10, 10).getRGB());
            DrawUtil.renderItem(item.isStackSet() ? item.getStack() : item.getItem().getDefaultInstance(),
                    (int) (x + 2),
                    (int) (y + 2 + offsetY + headerHeight));
        }
    }

    @Override
    public void tick() {

    }

    // A right click removes the item from the list, built-in items excepted
    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        if (isMouseOver(mouseX, mouseY)) {
            if (button == 1) {
                if (!(item instanceof ClientAutoBuyItem)) {
                    removed = true;
                    // Removal is by identity, so an equal but separate item stays in the manager.
                    ClientCore.autoBuyManager.removeIf(autoBuyItem -> autoBuyItem == item);
                    ItemEditor board = ItemEditor.getInstance();
                    // Closes the editor only when it is open on this very item; an editor showing
                    // another item is left alone.
                    if (board.open && board.item == item) {
                        board.open = false;
                    }
                }
            }
        }

    }


    @Override
    public void keyPressed(int key) {

    }

    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {

        // All four bounds are inclusive, so a point exactly on the tile edge counts as over it.
        return mouseX >= x + offsetX && mouseY >= y + headerHeight + offsetY && mouseX <= (x + offsetX) + width && mouseY <= y + height + headerHeight + offsetY;
    }
}

package app.gui.shop.item;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.TextFormatting;

import org.lwjgl.opengl.GL11;

import app.Client;
import app.config.ClientCore;
import net.minecraft.client.MainWindow;
import app.render.Transform;
import app.render.draw.Animation;
import app.render.draw.DrawUtil;
import app.render.draw.Easing;
import app.blur.RectRenderer;
import app.notify.util.res.FontFace;
import app.blur.RenderUtil.ColorUtil;
import app.blur.RenderUtil;
import app.gui.shop.item.app2.TextField;
import shop.client.config.sellitem.AutoBuyItem;
import shop.client.config.sellitem.TaggedAutoBuyItem;
import shop.client.sellitem.items.ClientAutoBuyItem;

public class ItemEditor
{
    public float x;
    public float y;
    public float width;
    public float height;
    private static ItemEditor instance;
    public boolean open;
    public boolean dragging;
    public boolean locked;
    public boolean hasOptions;
    public boolean expanded;
    public AutoBuyItem<?> item;
    public Animation openAnim = new Animation(Easing.EASE_OUT_CUBIC, 500L);
    private double dragOffsetX;
    private double dragOffsetY;
    private final MainWindow window = Minecraft.getInstance().getMainWindow();
    public final TextField nameField;
    public final TextField priceField;
    public final TextField sellField;
    public final TextField percentField;
    public final TextField itemIdField;
    public final Animation expandAnim = new Animation(Easing.EASE_OUT_CUBIC, 400L);
    
    public ItemEditor(final float x, final float y, final float width, final float height) {
        // getInstance returns whichever panel was built last.
        ItemEditor.instance = this;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        // These starting positions are replaced on every render by updateFieldPositions.
        this.nameField = new TextField(FontFace.MNTSB.getFont(13.0f), x, y + 35.0f, 100.0f, 12.0f, false, true, true, fullValue -> {
            if (this.item != null) {
                this.item.setName(fullValue);
            }
        });
        this.priceField = new TextField(FontFace.MNTSB.getFont(13.0f), this.x + 6.0f, this.y + 50.0f, 80.0f, 8.0f, true, false, true, fullValue -> {
            if (this.item != null) {
                if (!fullValue.isEmpty()) {
                    this.item.setPrice(new BigDecimal(fullValue));
                }
                else {
                    this.item.setPrice(new BigDecimal("0"));
                }
            }
        });
        this.sellField = new TextField(FontFace.MNTSB.getFont(13.0f), this.x + 200.0f, this.y + 50.0f, 70.0f, 8.0f, false, false, true, fullValue -> {});
        this.percentField = new TextField(FontFace.MNTSB.getFont(13.0f), this.x + 120.0f, this.y + 50.0f, 70.0f, 8.0f, true, false, true, fullValue -> {
            if (this.item != null) {
                if (!fullValue.isEmpty()) {
                    // Text that BigDecimal cannot parse throws NumberFormatException from inside
                    // this callback.
                    final BigDecimal percentValue = new BigDecimal(fullValue);
                    this.item.setSellPercent(percentValue);
                    final BigDecimal maxPrice = this.item.getPrice();
                    // equals also compares scale, so a price of "0.0" passes this check, but the
                    // result still rounds to 0. A null or zero price leaves the sell field
                    // unchanged and stores only the percentage.
                    if (maxPrice != null && !maxPrice.equals(BigDecimal.ZERO)) {
                        // The sell price is the purchase price raised by the percentage, rounded
                        // to whole units with HALF_UP. For example, price 100
                        // and 25 gives 100 * 0.25 = 25, so 125; price 10 and 15 gives 11.5, which
                        // rounds to 12.
                        final BigDecimal sellPricePercent = maxPrice.multiply(percentValue.divide(new BigDecimal("100")));
                        BigDecimal sellPrice = maxPrice.add(sellPricePercent);
                        sellPrice = sellPrice.setScale(0, RoundingMode.HALF_UP);
                        this.sellField.value = sellPrice.toString();
                        this.item.setSellPrice(sellPrice);
                    }
                }
                else {
                    this.item.setSellPrice(new BigDecimal("0"));
                    this.sellField.value = "0";
                }
            }
        });
        this.itemIdField = new TextField(FontFace.MNTSB.getFont(14.0f), x, y - 20.0f, width, 14.0f, false, true, true, value -> {});
    }
    
    public void render(final MatrixStack matrixStack, final int mouseX, final int mouseY) {
        try {
            if (this.open) {
                this.openAnim.setEasing(Easing.EASE_OUT_CUBIC);
                this.openAnim.animate(1.0);
            }
            else {
                this.openAnim.setEasing(Easing.EASE_IN_BACK);
                this.openAnim.animate(0.0);
            }
            if (this.item != null) {
                if (this.dragging) {
                    // This keeps the whole panel on screen: x is clamped to 0..scaledWidth - width
                    // and then truncated to int.
                    this.x = (int)Math.max(0.0, Math.min(mouseX - this.dragOffsetX, this.window.getScaledWidth() - this.width));
                    this.y = (int)Math.max(0.0, Math.min(mouseY - this.dragOffsetY, this.window.getScaledHeight() - this.height));
                }
                if (this.expanded) {
                    this.expandAnim.setEasing(Easing.EASE_OUT_CUBIC);
                    this.expandAnim.animate(1.0);
                }
                else {
                    this.expandAnim.setEasing(Easing.EASE_IN_BACK);
                    this.expandAnim.animate(0.0);
                }
                // Fields are moved before drawing so they follow a drag within the same frame.
                this.updateFieldPositions();
                // This push is matched by the pop at the end of this block. The open scale and the
                // 1.5 icon scale both apply only between them.
                GL11.glPushMatrix();
                // light theme: white panel with dark text
                final boolean on = Client.getInstance().lightTheme;
                // Scaling about the panel centre by the open animation makes 0 collapse the panel
                // to a point and 1 draw it at full size.
                Transform.scale(this.x + this.width / 2.0f, this.y + this.height / 2.0f, (float)this.openAnim.getValue());
                // offset accumulates the panel's height for this frame. Without the option row, a
                // non-tagged item gives 35 + 48 + 25 = 108 and a tagged one gives 17 + 35 + 25 = 77;
                // the option row adds 16.
                double offset = 0.0;
                if (Client.getInstance().lightTheme) {
                    RenderUtil.RectRenderer.drawRoundedRect(this.x, this.y, this.width + 12.0f, this.height, 10.0f, ColorUtil.getColor(0.0f), ColorUtil.getColor(90.0f), ColorUtil.getColor(180.0f), ColorUtil.getColor(360.0f));
                    RenderUtil.RectRenderer.drawShadow(this.x, this.y, this.width + 12.0f, this.height, 10, ColorUtil.getColor(0.0f), ColorUtil.getColor(90.0f), ColorUtil.getColor(180.0f), ColorUtil.getColor(360.0f));
                    RenderUtil.RectRenderer.drawRect(this.x, this.y, this.width + 12.0f, this.height, 10.0f, Color.WHITE.getRGB());
                }
                else {
                    RenderUtil.RectRenderer.drawRoundedRect(this.x, this.y, this.width + 12.0f, this.height, 10.0f, ColorUtil.getColor(0.0f), ColorUtil.getColor(90.0f), ColorUtil.getColor(180.0f), ColorUtil.getColor(360.0f));
                    RenderUtil.RectRenderer.drawShadow(this.x, this.y, this.width + 12.0f, this.height, 10, ColorUtil.getColor(0.0f), ColorUtil.getColor(90.0f), ColorUtil.getColor(180.0f), ColorUtil.getColor(360.0f));
                    RenderUtil.RectRenderer.drawRect(this.x, this.y, this.width + 12.0f, this.height, 10.0f, Color.BLACK.getRGB());
                }
                this.nameField.render(matrixStack, mouseX, mouseY);
                this.priceField.render(matrixStack, mouseX, mouseY);
                if (this.item instanceof TaggedAutoBuyItem) {
                    FontFace.MNTSB.getFont(13.0f).drawString("\u0426\u0435\u043d\u0430 \u043f\u043e\u043a\u0443\u043f\u043a\u0438", this.x + 4.0f, this.y + 52.0f, on ? 1 : -1);
                    this.priceField.render(matrixStack, mouseX, mouseY);
                    offset += 17.0;
                }
                else {
                    this.percentField.render(matrixStack, mouseX, mouseY);
                }
                // The nested push and pop keep the id field's expand scale from affecting anything
                // drawn after it.
                GL11.glPushMatrix();
                Transform.scale(this.itemIdField.x + this.itemIdField.width / 2.0f, this.itemIdField.y + this.itemIdField.height / 2.0f, (float)this.expandAnim.getValue());
                this.itemIdField.render(matrixStack, mouseX, mouseY);
                GL11.glPopMatrix();
                offset += 35.0;
                // hasOptions is recomputed every frame, so mouseClicked always sees the state of
                // the last drawn item.
                if (this.item instanceof ClientAutoBuyItem && this.item.canHaveThorns()) {
                    this.hasOptions = true;
                    this.drawOptionRow(this.item, true);
                    offset += 16.0;
                }
                else {
                    this.hasOptions = false;
                }
                FontFace.MNTSB.getFont(13.0f).drawString("\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435:", this.x + 32.0f, this.y + 26.0f, on ? 1 : -1);
                if (!(this.item instanceof TaggedAutoBuyItem)) {
                    FontFace.MNTSB.getFont(13.0f).drawString("\u0426\u0435\u043d\u0430 \u043f\u043e\u043a\u0443\u043f\u043a\u0438 (\u0437\u0430 1\u0448\u0442)", this.x + 4.0f, this.y + 52.0f, on ? 1 : -1);
                    if (this.item.getPrice() != null) {
                        final BigDecimal unitPrice = this.item.getPrice();
                        final BigDecimal priceFor8 = unitPrice.multiply(BigDecimal.valueOf(8L));
                        final BigDecimal priceFor16 = unitPrice.multiply(BigDecimal.valueOf(16L));
                        final BigDecimal priceFor32 = unitPrice.multiply(BigDecimal.valueOf(32L));
                        final BigDecimal priceFor64 = unitPrice.multiply(BigDecimal.valueOf(64L));
                        FontFace.MNTSB.getFont(13.0f).drawString("\u0426\u0435\u043d\u0430 (\u0437\u0430 8\u0448\u0442): " + TextFormatting.GREEN + priceFor8.toString(), this.x + 2.0f, this.y + 78.0f, on ? 1 : -1);
                        FontFace.MNTSB.getFont(13.0f).drawString("\u0426\u0435\u043d\u0430 (\u0437\u0430 16\u0448\u0442): " + TextFormatting.GREEN + priceFor16.toString(), this.x + 2.0f, this.y + 84.0f, on ? 1 : -1);
                        FontFace.MNTSB.getFont(13.0f).drawString("\u0426\u0435\u043d\u0430 (\u0437\u0430 32\u0448\u0442): " + TextFormatting.GREEN + priceFor32.toString(), this.x + 2.0f, this.y + 90.0f, on ? 1 : -1);
                        FontFace.MNTSB.getFont(13.0f).drawString("\u0426\u0435\u043d\u0430 (\u0437\u0430 64\u0448\u0442): " + TextFormatting.GREEN + priceFor64.toString(), this.x + 2.0f, this.y + 96.0f, on ? 1 : -1);
                        if (this.item.getSellPrice() != null) {
                            final BigDecimal sellPrice = this.item.getSellPrice();
                            FontFace.MNTSB.getFont(13.0f).drawString("\u0426\u0435\u043d\u0430 \u043f\u0440\u043e\u0434\u0430\u0436\u0438: " + TextFormatting.RED + sellPrice.toString(), this.x + 2.0f, this.y + 72.0f, on ? 1 : -1);
                        }
                    }
                    FontFace.MNTSB.getFont(13.0f).drawString("\u0426\u0435\u043d\u0430 \u043f\u0440\u043e\u0434\u0430\u0436\u0438 \u0432 %", this.x + 90.0f, this.y + 52.0f, on ? 1 : -1);
                }
                FontFace.MNTSB.getFont(14.0f).drawString("\u0414\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435/\u0420\u0435\u0434\u0430\u043a\u0442\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u0435", this.x + 2.0f, this.y + 2.0f, on ? 1 : -1);
                FontFace.MNTSB.getFont(14.0f).drawString("\u043f\u0440\u0435\u0434\u043c\u0435\u0442\u0430", this.x + 2.0f, this.y + 10.0f, on ? 1 : -1);
                if (!(this.item instanceof TaggedAutoBuyItem)) {
                    offset += 48.0;
                }
                RenderUtil.RectRenderer.drawRoundedRect(this.x + 4.0f, this.y + 24.0f, 24.0f, 24.0f, 4.0f, ColorUtil.getColor(0.0f), ColorUtil.getColor(90.0f), ColorUtil.getColor(180.0f), ColorUtil.getColor(360.0f));
                RenderUtil.RectRenderer.drawShadow(this.x + 4.0f, this.y + 24.0f, 24.0f, 24.0f, 10, ColorUtil.getColor(0.0f), ColorUtil.getColor(90.0f), ColorUtil.getColor(180.0f), ColorUtil.getColor(360.0f));
                RenderUtil.RectRenderer.drawRect(this.x + 4.0f, this.y + 24.0f, 24.0f, 24.0f, 4.0f, on ? new Color(15461357).getRGB() : new Color(20, 20, 20).getRGB());
                RectRenderer.drawOutline(this.x + 3.0f, this.y + 23.0f, 26.0, 26.0, 4.0, 1.0f, on ? new Color(11119017) : Color.GRAY);
                // the cursor hint points towards the screen centre
                final boolean isFlip = this.x > this.window.getScaledWidth() / 2.0;
                if (!isFlip) {
                    if (ClientCore.moduleManager.theme.cursor.isOn()) {
                        RenderUtil.RectRenderer.drawImage(new ResourceLocation("KwishClient/images/cursor.png"), this.x + 10.0f, this.y + 3.0f, 25.0f, 25.0f, Color.WHITE.getRGB());
                    }
                }
                else if (ClientCore.moduleManager.theme.cursor.isOn()) {
                    RenderUtil.RectRenderer.drawImage(new ResourceLocation("KwishClient/images/cursor2.png"), this.x + 130.0f, this.y + 3.0f, 25.0f, 25.0f, Color.WHITE.getRGB());
                }
                // This scales by 1.5 about the centre of the 26-pixel icon outline, at x + 14, y +
                // 34. It stays in effect until the closing pop.
                Transform.scale(this.x + 3.0f + 11.0f, this.y + 23.0f + 11.0f, 1.5f);
                DrawUtil.renderItem(this.item.isStackSet() ? this.item.getStack() : this.item.getItem().getDefaultInstance(), (int)(this.x + 7.0f), (int)(this.y + 27.0f));
                offset += 25.0;
                // height is only written here, so isOverBody and the drag clamp use the height
                // from the previous frame.
                this.height = (float)offset;
                GL11.glPopMatrix();
            }
        }
        catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }
    
    /**
     * Draws the checkbox row for the thorns option. When thorns is true, items that are not a
     * ClientAutoBuyItem draw nothing. When it is false, only an empty box is drawn, higher up.
     */
    private void drawOptionRow(final AutoBuyItem<?> item, final boolean thorns) {
        if (thorns) {
            if (!(item instanceof ClientAutoBuyItem)) {
                return;
            }
            final ClientAutoBuyItem clientItem = (ClientAutoBuyItem)item;
            final boolean enabled = clientItem.isThorns();
            if (Client.getInstance().lightTheme) {
                RenderUtil.RectRenderer.drawRect(this.x + 6.0f, this.y + 108.0f, 12.0f, 12.0f, 2.0f, new Color(15461357).getRGB());
                RectRenderer.drawOutline(this.x + 5.0f, this.y + 107.0f, 14.0, 14.0, 2.0, 1.0f, new Color(11119017));
            }
            else {
                RenderUtil.RectRenderer.drawRect(this.x + 6.0f, this.y + 108.0f, 12.0f, 12.0f, 2.0f, new Color(2105376).getRGB());
                RectRenderer.drawOutline(this.x + 5.0f, this.y + 107.0f, 14.0, 14.0, 2.0, 1.0f, Color.GRAY);
            }
            if (enabled) {
                if (Client.getInstance().lightTheme) {
                    DrawUtil.drawTintedImage(new ResourceLocation("minecraft", "KwishClient/images/checkbox.png"), this.x + 4.5, this.y + 106.0f, 15.0, 15.0, Color.BLACK.getRGB());
                }
                else {
                    DrawUtil.drawTintedImage(new ResourceLocation("minecraft", "KwishClient/images/checkbox.png"), this.x + 4.5, this.y + 106.0f, 15.0, 15.0, Color.WHITE.getRGB());
                }
            }
            if (Client.getInstance().lightTheme) {
                FontFace.MNTSB.getFont(14.0f).drawString("\u0428\u0438\u043f\u043e\u0432\u043a\u0430", this.x + 22.0f, this.y + 110.0f, 1);
            }
            else {
                FontFace.MNTSB.getFont(14.0f).drawString("\u0428\u0438\u043f\u043e\u0432\u043a\u0430", this.x + 22.0f, this.y + 110.0f, -1);
            }
        }
        else {
            RenderUtil.RectRenderer.drawRect(this.x + 6.0f, this.y + 30.0f, 12.0f, 12.0f, 2.0f, new Color(15461357).getRGB());
            RectRenderer.drawOutline(this.x + 5.0f, this.y + 30.0f, 14.0, 14.0, 2.0, 1.0f, new Color(11119017));
        }
    }
    
    /**
     * All field positions are offsets from the current panel origin. The id field sits 24 pixels
     * above the panel.
     */
    private void updateFieldPositions() {
        this.nameField.x = this.x + 32.0f;
        this.nameField.y = this.y + 35.0f;
        this.priceField.x = this.x + 4.0f;
        this.priceField.y = this.y + 62.0f;
        this.percentField.x = this.x + 89.0f;
        this.percentField.y = this.y + 62.0f;
        this.sellField.x = this.x + 46.0f;
        this.sellField.y = this.y + 130.0f;
        this.itemIdField.x = this.x;
        this.itemIdField.y = this.y - 24.0f;
    }
    
    public void mouseClicked(final double mouseX, final double mouseY, final int button) {
        this.nameField.mouseClicked(mouseX, mouseY, button);
        this.priceField.mouseClicked(mouseX, mouseY, button);
        this.sellField.mouseClicked(mouseX, mouseY, button);
        this.percentField.mouseClicked(mouseX, mouseY, button);
        // The id field takes input only while its expand animation is above 0, which means while
        // it is shown or still collapsing.
        if (this.expandAnim.getValue() > 0.0) {
            this.itemIdField.mouseClicked(mouseX, mouseY, button);
        }
        // Dragging starts only with the left button on the top 20 pixels while the panel is open.
        // The offsets are truncated to whole pixels.
        if (this.isOverHeader(mouseX, mouseY) && button == 0 && this.open) {
            this.dragging = true;
            this.dragOffsetX = (int)(mouseX - this.x);
            this.dragOffsetY = (int)(mouseY - this.y);
        }
        // The casts depend on render setting hasOptions only when the item is a ClientAutoBuyItem
        // with the option. Before the first render, hasOptions is false.
        if (this.isOverThornsBox(mouseX, mouseY) && this.hasOptions) {
            ((ClientAutoBuyItem)this.item).setThorns(!((ClientAutoBuyItem)this.item).isThorns());
            ((ClientAutoBuyItem)this.item).update();
        }
        // Every click on the icon or on the id field resets the field's text to the item's
        // registry id with "minecraft:" removed. get() throws if the item has no registry key.
        if (this.isOverIcon(mouseX, mouseY) || this.itemIdField.isMouseOver(mouseX, mouseY)) {
            if (!this.itemIdField.isMouseOver(mouseX, mouseY)) {
                // Clicking the field itself keeps the expanded state. Clicking the icon toggles
                // it, but while locked it always becomes false.
                this.expanded = (!this.expanded && !this.locked);
            }
            final Optional<RegistryKey<Item>> registryKey = Registry.ITEM.getOptionalKey(this.item.getItem());
            this.itemIdField.value = registryKey.get().getLocation().toString().replaceAll("minecraft:", "");
        }
        else {
            // Any click outside the icon and the field collapses the id field.
            this.expanded = false;
        }
    }
    
    /**
     * This matches the thorns checkbox drawn at x + 5, y + 107, 14 pixels high.
     */
    public boolean isOverThornsBox(final double mouseX, final double mouseY) {
        return mouseX >= this.x + 6.0f && mouseX <= this.x + 18.0f && mouseY >= this.y + 107.0f && mouseY <= this.y + 121.0f;
    }
    
    /**
     * This matches the 24 by 24 icon box drawn at x + 4, y + 24.
     */
    public boolean isOverIcon(final double mouseX, final double mouseY) {
        return mouseX >= this.x + 4.0f && mouseX <= this.x + 28.0f && mouseY >= this.y + 24.0f && mouseY <= this.y + 48.0f;
    }
    
    /**
     * Every field except the id field gets each character. The id field gets it only while
     * expanded or collapsing.
     */
    public void charTyped(final char code) {
        this.nameField.charTyped(code);
        this.priceField.charTyped(code);
        this.percentField.charTyped(code);
        this.sellField.charTyped(code);
        if (this.expandAnim.getValue() > 0.0) {
            this.itemIdField.charTyped(code);
        }
    }
    
    public void keyPressed(final int keyCode) {
        this.nameField.keyPressed(keyCode);
        this.priceField.keyPressed(keyCode);
        this.percentField.keyPressed(keyCode);
        this.sellField.keyPressed(keyCode);
        if (this.expandAnim.getValue() > 0.0) {
            this.itemIdField.keyPressed(keyCode);
        }
    }
    
    public void mouseReleased() {
        this.dragging = false;
    }
    
    /**
     * The header is the top 20 pixels across the full width.
     */
    public boolean isOverHeader(final double mouseX, final double mouseY) {
        return mouseX >= this.x && mouseX <= this.x + this.width && mouseY >= this.y && mouseY <= this.y + 20.0f;
    }
    
    public boolean isOverBody(final double mouseX, final double mouseY) {
        return mouseX >= this.x && mouseX <= this.x + this.width && mouseY >= this.y && mouseY <= this.y + this.height;
    }
    
    public static ItemEditor getInstance() {
        return ItemEditor.instance;
    }
}

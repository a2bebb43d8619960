/*
 * Draws and lays out the auto-buy settings panel. It has two delay fields that are always shown,
 * five toggle rows, and three delay fields that appear only while the matching row's checkbox is
 * enabled. Each field gets a callback that writes a string into its auto-buy setting together with
 * a per-field default string, and updateText copies the settings back into the fields. Every
 * frame, render builds a running vertical offset, moves the dependent labels and fields to it,
 * stores the total as height, and then recentres the panel through updateLayout. The input methods
 * forward events to the same widgets and skip hidden fields, while onClose starts the shrink
 * animation.
 */
package app.gui.shop.item;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import app.render.Transform;
import app.gui.shop.item.app.ShopRow;
import app.gui.shop.item.app2.TextField;
import app.render.draw.Animation;
import app.render.draw.DrawUtil;
import app.render.draw.Easing;
import app.notify.util.res.FontFace;
import app.notify.util.res.TextRenderer;
import app.Client;
import app.config.ClientCore;
import app.modules.impl.misc.AutoBuyModule;

public class SettingsPanel {
	

    /**
     * The caller supplies x and width. render overwrites height with the laid-out content height,
     * and updateLayout moves y every frame, so values set here from outside do not last.
     */
    public float x, y, width, height;
    public final TextField buyDelayField;
    public final TextField updateDelayField;
	public final TextField auctionDelayField;
	public final TextField rctDelayField;
	public final TextField relistDelayField;
    public final ShopRow openAuctionRow;
	public final ShopRow rctRow;
	public final ShopRow relistRow;
	public final ShopRow buyRow;
	public final ShopRow sellRow;
    
    /**
     * Its value is the scale factor applied around the panel centre in render.
     */
    private final Animation animation = new Animation(Easing.EASE_OUT_CUBIC, 500L);
    /**
     * Starts true in the constructor, and onClose is the only place that clears it; nothing here
     * sets it back.
     */
    private boolean open;

    public SettingsPanel(float posX, float posY, float settingsWidth, float initialHeight) {
        this.x = posX;
        this.y = posY;
        this.width = settingsWidth;
        this.height = initialHeight;
        this.open = true;

		// The offsets given to the constructors are 30, 55 and 73 for the fields and for buyRow,
		// 90 for sellRow, and 107 for the last three rows.
		float offset = 30.0F;
		// The module is captured by every callback below, so the fields write into the module
		// instance that exists at construction time.
		AutoBuyModule autoBuy = ClientCore.moduleManager.autoBuy;
		// The second argument differs per field: 0, 50, 100, 10000 and 10000, in declaration
		// order.
		buyDelayField = new TextField(x + 2.0F, y + 2.0F, this.width - 4.0F, 10.0F, offset, fullValue -> autoBuy.getBuyDelaySetting().setValueFromString(fullValue, "0"));
		offset += 25.0F;
		updateDelayField = new TextField(x + 2.0F, y + 2.0F, this.width - 4.0F, 10.0F, offset, fullValue -> autoBuy.getUpdateDelaySetting().setValueFromString(fullValue, "50"));

		offset += 18.0F;
		auctionDelayField = new TextField(x + 2.0F, y + 2.0F, this.width - 4.0F, 10.0F, offset, fullValue -> autoBuy.getAuctionDelaySetting().setValueFromString(fullValue, "100"));
		// auctionDelayField to relistDelayField share one constructor offset; render sets their label
		// position each frame.
		rctDelayField = new TextField(x + 2.0F, y + 2.0F, this.width - 4.0F, 10.0F, offset, fullValue -> autoBuy.getRctDelaySetting().setValueFromString(fullValue, "10000"));
		relistDelayField = new TextField(x + 2.0F, y + 2.0F, this.width - 4.0F, 10.0F, offset, fullValue -> autoBuy.getRelistDelaySetting().setValueFromString(fullValue, "10000"));

		buyRow = new ShopRow(autoBuy.getBuySetting(), x, y, this.width, offset);

		offset += 17.0F;
		sellRow = new ShopRow(autoBuy.getSellSetting(), x, y, this.width, offset);

		offset += 17.0F;
		// openAuctionRow, rctRow and relistRow share one constructor offset; render moves the labels
		// of the last two.
		openAuctionRow = new ShopRow(autoBuy.getOpenAuctionSetting(), x, y, this.width, offset);

		rctRow = new ShopRow(autoBuy.getRctSetting(), x, y, this.width, offset);

		relistRow = new ShopRow(autoBuy.getRelistSetting(), x, y, this.width, offset);
		
		// Only the two always-visible fields get spacing 14; the three conditional fields keep
		// TextField's own spacing.
		buyDelayField.setSpacing(14);
		updateDelayField.setSpacing(14);
    }

	/**
	 * Open panels ease toward 1 with EASE_OUT_CUBIC, and closed panels ease toward -0.1 with
	 * EASE_IN_BACK, so the scale keeps shrinking after closing for as long as render is called.
	 */
	public void render(MatrixStack matrix, final int mouseX, final int mouseY) {
		if (this.open) {
			this.animation.setEasing(Easing.EASE_OUT_CUBIC);
			this.animation.animate(1);
		} else {
			this.animation.setEasing(Easing.EASE_IN_BACK);
			this.animation.animate(-0.1);
		}
		
        GL11.glPushMatrix();
        // This scales around the centre computed from the previous frame's height, because height
        // is only reassigned near the end of this method.
        Transform.scale(this.x + this.width / 2, this.y + this.height / 2, (float)this.animation.getValue());

        TextRenderer titleFont = FontFace.MNTSB.getFont(18.0F);
        // The title is centred horizontally. Its last argument is 1 in the light theme and -1
        // otherwise, the same pattern as every label below.
        if (Client.getInstance().lightTheme) {
			titleFont.drawString("Настройки", this.x + ((this.width - titleFont.getStringWidth("Настройки")) / 2), this.y + 2.0F, 1);
		} else {
			titleFont.drawString("Настройки", this.x + ((this.width - titleFont.getStringWidth("Настройки")) / 2), this.y + 2.0F, -1);
		}

        // Labels are drawn at y + offset - 2, so the first label lands at y + 18 and the second,
        // after adding 25, at y + 43.
        float offset = 20.0f;
        TextRenderer textFont = FontFace.MNTSB.getFont(14.0F);
        if (Client.getInstance().lightTheme) {
			textFont.drawString("Задержка на покупку", this.x + 2.0F, this.y + offset - 2.0F, 1);
		} else {
			textFont.drawString("Задержка на покупку", this.x + 2.0F, this.y + offset - 2.0F, -1);
		}
		offset += 25.0F;
        if (Client.getInstance().lightTheme) {
			textFont.drawString("Задержка на обновление", this.x + 2.0F, this.y + offset - 2.0F, 1);
		} else {
			textFont.drawString("Задержка на обновление", this.x + 2.0F, this.y + offset - 2.0F, -1);
		}

        buyDelayField.render(matrix, mouseX, mouseY);
        updateDelayField.render(matrix, mouseX, mouseY);

		this.openAuctionRow.render(matrix, mouseX, mouseY);
		this.rctRow.render(matrix, mouseX, mouseY);
		this.buyRow.render(matrix, mouseX, mouseY);
		this.sellRow.render(matrix, mouseX, mouseY);

		// The offset jumps past all the fixed widgets in one step. For example, if each of the
		// five heights were 10, offset would go from 45 to 45 + 50 + 48 = 143.
		offset += this.buyDelayField.height + this.updateDelayField.height + this.auctionDelayField.height + this.buyRow.height + this.sellRow.height + 48; 

        if (this.openAuctionRow.checkbox.isEnabled()) {
            // Each conditional field's offsetY sits 11 below the offset its label is drawn from.
            this.auctionDelayField.offsetY = offset + 11;
            if (Client.getInstance().lightTheme) {
				textFont.drawString("Задержка на открытие аука", this.x + 2.0F, this.y + offset - 2.0F, 1);
			} else {
				textFont.drawString("Задержка на открытие аука", this.x + 2.0F, this.y + offset - 2.0F, -1);
			}
            
            this.auctionDelayField.render(matrix, mouseX, mouseY);
            offset += 18.0f + this.auctionDelayField.height;
        }
		// rctRow's label follows whatever sits above it, so it moves down only while openAuctionRow
		// is on and its field is shown.
		this.rctRow.offset = offset;

		// This leaves a 14-unit gap for rctRow itself before its optional field.
		offset += 14;
		if (this.rctRow.checkbox.isEnabled()) {
			this.rctDelayField.offsetY = offset + 11;
			if (Client.getInstance().lightTheme) {
				textFont.drawString("Задержка на RCT", this.x + 2.0F, this.y + offset - 2.0F, 1);
			} else {
				textFont.drawString("Задержка на RCT", this.x + 2.0F, this.y + offset - 2.0F, -1);
			}
            
            this.rctDelayField.render(matrix, mouseX, mouseY);
            offset += 18.0f + this.rctDelayField.height;
        }
		// relistRow's label likewise depends on whether rctRow's field is shown, so it is
		// reassigned every frame.
		this.relistRow.offset = offset + 2;

		if (this.relistRow.checkbox.isEnabled()) {
			// Unlike the two branches above, this branch adds its 18 before placing the label,
			// since relistRow's label was set from the offset before this addition.
			offset += 18;
			this.relistDelayField.offsetY = offset + 11;
			if (Client.getInstance().lightTheme) {
				textFont.drawString("Задержка перевыставки", this.x + 2.0F, this.y + offset - 2.0F, 1);
			} else {
				textFont.drawString("Задержка перевыставки", this.x + 2.0F, this.y + offset - 2.0F, -1);
			}
            
            this.relistDelayField.render(matrix, mouseX, mouseY);
			offset += 10.0f;
        }

		// relistRow renders last, after its offset has been reassigned this frame, while the other
		// rows rendered before the offsets were updated.
		this.relistRow.render(matrix, mouseX, mouseY);

        offset += 20.0f;
        // The stored height is the final offset plus 20. updateLayout uses it now for centring,
        // and the next frame uses it as the scale centre.
        this.height = offset;

		// This runs after height is computed, so the vertical centring uses this frame's content
		// height.
		updateLayout();
		
        GL11.glPopMatrix();
    }

	// Eases the panel towards the vertical screen center and moves the child widgets along with it.
	private void updateLayout() {
        Minecraft mc = Minecraft.getInstance();
        // Only y eases toward centring (with a lerp factor of 8.0), and x is left as the caller
        // set it.
        y = DrawUtil.lerp(y, mc.getMainWindow().getScaledHeight() / 2.0f - height / 2.0f, 8.0f);

		// Text fields are placed at x + 2, y - 2, while rows take the panel's x and y unchanged.
		this.buyDelayField.y = y - 2;
		this.buyDelayField.x = x + 2;

		this.updateDelayField.y = y - 2;
		this.updateDelayField.x = x + 2;

		this.auctionDelayField.y = y - 2;
		this.auctionDelayField.x = x + 2;

		this.relistRow.y = y;
		this.relistRow.x = x;

		this.rctDelayField.y = y - 2;
		this.rctDelayField.x = x + 2;

		this.relistDelayField.y = y - 2;
		this.relistDelayField.x = x + 2;

		this.buyRow.y = y;
		this.buyRow.x = x;

		this.sellRow.y = y;
		this.sellRow.x = x;

		this.openAuctionRow.y = y;
		this.openAuctionRow.x = x;

		this.rctRow.y = y;
		this.rctRow.x = x;
    }

    /**
     * The rows handle the click before the enabled checks below. A click that enables a row's
     * checkbox can therefore also reach that row's field in the same call, and hidden fields
     * receive no clicks.
     */
    public void mouseClicked(double mouseX, double mouseY, int button) {
        buyDelayField.mouseClicked(mouseX, mouseY, button);
        updateDelayField.mouseClicked(mouseX, mouseY, button);
		this.openAuctionRow.mouseClicked(mouseX, mouseY, button);
		this.buyRow.mouseClicked(mouseX, mouseY, button);
		this.sellRow.mouseClicked(mouseX, mouseY, button);
		this.rctRow.mouseClicked(mouseX, mouseY, button);
		this.relistRow.mouseClicked(mouseX, mouseY, button);

        if (this.openAuctionRow.checkbox.isEnabled()) {
            this.auctionDelayField.mouseClicked(mouseX, mouseY, button);
        }
		if (this.rctRow.checkbox.isEnabled()) {
			this.rctDelayField.mouseClicked(mouseX, mouseY, button);
        }
		if (this.relistRow.checkbox.isEnabled()) {
			this.relistDelayField.mouseClicked(mouseX, mouseY, button);
        }
    }
	/**
	 * The two fixed fields always receive the character, and each conditional field receives it
	 * only while its row is enabled; TextField decides whether to accept it.
	 */
	public void charTyped(char codePoint) {
        buyDelayField.charTyped(codePoint);
        updateDelayField.charTyped(codePoint);
        if (this.openAuctionRow.checkbox.isEnabled()) {
            this.auctionDelayField.charTyped(codePoint);
        }
		if (this.rctRow.checkbox.isEnabled()) {
            this.rctDelayField.charTyped(codePoint);
        }
		if (this.relistRow.checkbox.isEnabled()) {
            this.relistDelayField.charTyped(codePoint);
        }
    }

	/**
	 * Overwrites all five fields, including hidden ones, with the toString of each setting's
	 * current value, replacing any text still being typed.
	 */
	public void updateText() {
        this.updateDelayField.value = ClientCore.moduleManager.autoBuy.getUpdateDelaySetting().getValue().toString();
		this.buyDelayField.value = ClientCore.moduleManager.autoBuy.getBuyDelaySetting().getValue().toString();
		this.auctionDelayField.value = ClientCore.moduleManager.autoBuy.getAuctionDelaySetting().getValue().toString();
		this.rctDelayField.value = ClientCore.moduleManager.autoBuy.getRctDelaySetting().getValue().toString();
		this.relistDelayField.value = ClientCore.moduleManager.autoBuy.getRelistDelaySetting().getValue().toString();
    }
	/**
	 * Gated the same way as charTyped, so keys never reach fields whose rows are disabled.
	 */
	public void keyPressed(final int keyCode) {
		this.buyDelayField.keyPressed(keyCode);
        this.updateDelayField.keyPressed(keyCode);

        if (this.openAuctionRow.checkbox.isEnabled()) {
			this.auctionDelayField.keyPressed(keyCode);
        }
		if (this.rctRow.checkbox.isEnabled()) {
			this.rctDelayField.keyPressed(keyCode);
        }
		if (this.relistRow.checkbox.isEnabled()) {
			this.relistDelayField.keyPressed(keyCode);
        }

    }
	/**
	 * Only flips the flag; the panel keeps rendering and animates toward -0.1 on later render
	 * calls.
	 */
	public void onClose() {
		this.open = false;
	}
}

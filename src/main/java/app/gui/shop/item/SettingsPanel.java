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
	

    public float x, y, width, height;
    public final TextField sliderOne;
    public final TextField sliderTwo;
	public final TextField sliderThree;
	public final TextField sliderFour;
	public final TextField sliderFive;
    public final ShopRow rowOne;
	public final ShopRow rowTwo;
	public final ShopRow rowThree;
	public final ShopRow rowFour;
	public final ShopRow rowFive;
    
    private final Animation animation = new Animation(Easing.EASE_OUT_CUBIC, 500L);
    private boolean open;

    public SettingsPanel(float posX, float posY, float settingsWidth, float initialHeight) {
        this.x = posX;
        this.y = posY;
        this.width = settingsWidth;
        this.height = initialHeight;
        this.open = true;

		float offset = 30.0F;
		// Each field's callback writes into a setting of this module instance, captured once here.
		AutoBuyModule autoBuy = ClientCore.moduleManager.autoBuy;
		sliderOne = new TextField(x + 2.0F, y + 2.0F, this.width - 4.0F, 10.0F, offset, fullValue -> autoBuy.getPriceSetting().setValueFromString(fullValue, "0"));
		offset += 25.0F;
		sliderTwo = new TextField(x + 2.0F, y + 2.0F, this.width - 4.0F, 10.0F, offset, fullValue -> autoBuy.getDelaySetting().setValueFromString(fullValue, "50"));

		offset += 18.0F;
		sliderThree = new TextField(x + 2.0F, y + 2.0F, this.width - 4.0F, 10.0F, offset, fullValue -> autoBuy.getRetrySetting().setValueFromString(fullValue, "100"));
		// sliderThree to sliderFive share one constructor offset; render sets their label position
		// each frame.
		sliderFour = new TextField(x + 2.0F, y + 2.0F, this.width - 4.0F, 10.0F, offset, fullValue -> autoBuy.getMaxSetting().setValueFromString(fullValue, "10000"));
		sliderFive = new TextField(x + 2.0F, y + 2.0F, this.width - 4.0F, 10.0F, offset, fullValue -> autoBuy.getMinSetting().setValueFromString(fullValue, "10000"));

		rowFour = new ShopRow(autoBuy.getToggleSetting(), x, y, this.width, offset);

		offset += 17.0F;
		rowFive = new ShopRow(autoBuy.getSellSetting(), x, y, this.width, offset);

		offset += 17.0F;
		// rowOne, rowTwo and rowThree share one constructor offset; render moves the labels of the
		// last two.
		rowOne = new ShopRow(autoBuy.getBuySetting(), x, y, this.width, offset);

		rowTwo = new ShopRow(autoBuy.getReserveSetting(), x, y, this.width, offset);

		rowThree = new ShopRow(autoBuy.getStopSetting(), x, y, this.width, offset);
		
		sliderOne.setSpacing(14);
		sliderTwo.setSpacing(14);
    }

	public void render(MatrixStack matrix, final int mouseX, final int mouseY) {
		if (this.open) {
			this.animation.setEasing(Easing.EASE_OUT_CUBIC);
			this.animation.setTarget(1);
		} else {
			this.animation.setEasing(Easing.EASE_IN_BACK);
			// While closing, the scale target is below zero, so the panel shrinks past zero size.
			this.animation.setTarget(-0.1);
		}
		
        GL11.glPushMatrix();
        // Scaling is around the panel's center and must stay between the push and pop below.
        Transform.scale(this.x + this.width / 2, this.y + this.height / 2, (float)this.animation.getValue());

        TextRenderer titleFont = FontFace.MNTSB.getFont(18.0F);
        if (Client.getInstance().lightTheme) {
			titleFont.drawString("Настройки", this.x + ((this.width - titleFont.getStringWidth("Настройки")) / 2), this.y + 2.0F, 1);
		} else {
			titleFont.drawString("Настройки", this.x + ((this.width - titleFont.getStringWidth("Настройки")) / 2), this.y + 2.0F, -1);
		}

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

        sliderOne.render(matrix, mouseX, mouseY);
        sliderTwo.render(matrix, mouseX, mouseY);

		this.rowOne.render(matrix, mouseX, mouseY);
		this.rowTwo.render(matrix, mouseX, mouseY);
		this.rowFour.render(matrix, mouseX, mouseY);
		this.rowFive.render(matrix, mouseX, mouseY);

		// Rows and the first two fields keep their constructor offsets, so this jumps past all of
		// them plus a fixed 48 before laying out the optional sections.
		offset += this.sliderOne.height + this.sliderTwo.height + this.sliderThree.height + this.rowFour.height + this.rowFive.height + 48; 

        if (this.rowOne.toggle.isEnabled()) {
            this.sliderThree.offsetY = offset + 11;
            if (Client.getInstance().lightTheme) {
				textFont.drawString("Задержка на открытие аука", this.x + 2.0F, this.y + offset - 2.0F, 1);
			} else {
				textFont.drawString("Задержка на открытие аука", this.x + 2.0F, this.y + offset - 2.0F, -1);
			}
            
            this.sliderThree.render(matrix, mouseX, mouseY);
            offset += 18.0f + this.sliderThree.height;
        }
		// rowTwo's label follows whatever sits above it, so it moves down only while rowOne is on
		// and its field is shown.
		this.rowTwo.offset = offset;

		offset += 14;
		if (this.rowTwo.toggle.isEnabled()) {
			this.sliderFour.offsetY = offset + 11;
			if (Client.getInstance().lightTheme) {
				textFont.drawString("Задержка на RCT", this.x + 2.0F, this.y + offset - 2.0F, 1);
			} else {
				textFont.drawString("Задержка на RCT", this.x + 2.0F, this.y + offset - 2.0F, -1);
			}
            
            this.sliderFour.render(matrix, mouseX, mouseY);
            offset += 18.0f + this.sliderFour.height;
        }
		// rowThree's label likewise depends on whether rowTwo's field is shown, so it is
		// reassigned every frame.
		this.rowThree.offset = offset + 2;

		if (this.rowThree.toggle.isEnabled()) {
			// The gap before the last field is added only while it is visible.
			offset += 18;
			this.sliderFive.offsetY = offset + 11;
			if (Client.getInstance().lightTheme) {
				textFont.drawString("Задержка перевыставки", this.x + 2.0F, this.y + offset - 2.0F, 1);
			} else {
				textFont.drawString("Задержка перевыставки", this.x + 2.0F, this.y + offset - 2.0F, -1);
			}
            
            this.sliderFive.render(matrix, mouseX, mouseY);
			offset += 10.0f;
        }

		this.rowThree.render(matrix, mouseX, mouseY);

        offset += 20.0f;
        // Height is rebuilt every frame from the visible sections, so turning a row on or off
        // changes it on the next frame.
        this.height = offset;

		// Runs after the height update so centering uses this frame's height.
		updateLayout();
		
        GL11.glPopMatrix();
    }

	// Eases the panel towards the vertical screen center and moves the child widgets along with it.
	private void updateLayout() {
        Minecraft mc = Minecraft.getInstance();
        // The panel eases toward vertical center rather than jumping there, so y shifts over
        // several frames after the height changes.
        y = DrawUtil.lerp(y, mc.getMainWindow().getScaledHeight() / 2.0f - height / 2.0f, 8.0f);

		// Every child is moved after the panel's y changes; a widget left out here would stay
		// where the constructor put it.
		this.sliderOne.y = y - 2;
		this.sliderOne.x = x + 2;

		this.sliderTwo.y = y - 2;
		this.sliderTwo.x = x + 2;

		this.sliderThree.y = y - 2;
		this.sliderThree.x = x + 2;

		this.rowThree.y = y;
		this.rowThree.x = x;

		this.sliderFour.y = y - 2;
		this.sliderFour.x = x + 2;

		this.sliderFive.y = y - 2;
		this.sliderFive.x = x + 2;

		this.rowFour.y = y;
		this.rowFour.x = x;

		this.rowFive.y = y;
		this.rowFive.x = x;

		this.rowOne.y = y;
		this.rowOne.x = x;

		this.rowTwo.y = y;
		this.rowTwo.x = x;
    }

    /**
     * Hidden fields get no clicks; the checks match the ones render uses, so a field takes input
     * only while it is drawn.
     */
    public void mouseClicked(double mouseX, double mouseY, int button) {
        sliderOne.mouseClicked(mouseX, mouseY, button);
        sliderTwo.mouseClicked(mouseX, mouseY, button);
		this.rowOne.mouseClicked(mouseX, mouseY, button);
		this.rowFour.mouseClicked(mouseX, mouseY, button);
		this.rowFive.mouseClicked(mouseX, mouseY, button);
		this.rowTwo.mouseClicked(mouseX, mouseY, button);
		this.rowThree.mouseClicked(mouseX, mouseY, button);

        if (this.rowOne.toggle.isEnabled()) {
            this.sliderThree.mouseClicked(mouseX, mouseY, button);
        }
		if (this.rowTwo.toggle.isEnabled()) {
			this.sliderFour.mouseClicked(mouseX, mouseY, button);
        }
		if (this.rowThree.toggle.isEnabled()) {
			this.sliderFive.mouseClicked(mouseX, mouseY, button);
        }
    }
	/**
	 * Typed characters go only to fields that are currently shown.
	 */
	public void charTyped(char codePoint) {
        sliderOne.charTyped(codePoint);
        sliderTwo.charTyped(codePoint);
        if (this.rowOne.toggle.isEnabled()) {
            this.sliderThree.charTyped(codePoint);
        }
		if (this.rowTwo.toggle.isEnabled()) {
            this.sliderFour.charTyped(codePoint);
        }
		if (this.rowThree.toggle.isEnabled()) {
            this.sliderFive.charTyped(codePoint);
        }
    }

	/**
	 * Overwrites any text in the fields with the current setting values.
	 */
	public void updateText() {
        this.sliderTwo.value = ClientCore.moduleManager.autoBuy.getDelaySetting().getValue().toString();
		this.sliderOne.value = ClientCore.moduleManager.autoBuy.getPriceSetting().getValue().toString();
		this.sliderThree.value = ClientCore.moduleManager.autoBuy.getRetrySetting().getValue().toString();
		this.sliderFour.value = ClientCore.moduleManager.autoBuy.getMaxSetting().getValue().toString();
		this.sliderFive.value = ClientCore.moduleManager.autoBuy.getMinSetting().getValue().toString();
    }
	public void keyPressed(final int keyCode) {
		this.sliderOne.keyPressed(keyCode);
        this.sliderTwo.keyPressed(keyCode);

        if (this.rowOne.toggle.isEnabled()) {
			this.sliderThree.keyPressed(keyCode);
        }
		if (this.rowTwo.toggle.isEnabled()) {
			this.sliderFour.keyPressed(keyCode);
        }
		if (this.rowThree.toggle.isEnabled()) {
			this.sliderFive.keyPressed(keyCode);
        }

    }
	/**
	 * Only starts the closing animation; render keeps drawing while it plays.
	 */
	public void onClose() {
		this.open = false;
	}
}

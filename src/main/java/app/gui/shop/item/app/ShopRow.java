/*
 * Draws one labelled on/off switch for a BooleanSetting and flips that setting when the switch is
 * clicked. render prints the setting name at the row's left, then drawToggle paints a track 25 px
 * in from the right edge and eases the knob toward the spot that matches the setting's current
 * state. isMouseOver and mouseClicked use the same track rectangle, so only the switch, not the
 * label, reacts to clicks. The vertical offset is added to every y coordinate, so label, track and
 * hit area move together.
 */
package app.gui.shop.item.app;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

import app.Client;
import client.ui.setting.BooleanSetting;
import app.notify.util.res.FontFace;
import app.notify.util.res.TextRenderer;
import app.gui.shop.item.widget.Widget;
import app.render.draw.Animation;
import app.render.draw.Easing;
import app.blur.Color2;
import app.blur.RenderUtil;

public class ShopRow extends Widget {
    public final BooleanSetting checkbox;
    /**
     * Holds the knob's x position in screen coordinates, eased with a cubic curve over 500 ms
     * toward each new target.
     */
    private final Animation animation = new Animation(Easing.EASE_OUT_CUBIC, 500L);

    public float offset;

    public ShopRow(BooleanSetting checkbox, float x, float y, float width, float offset) {
        super(x, y, width, 0);
        this.offset = offset;
        this.checkbox = checkbox;
        float toggleX = this.x + this.width - 25;
        // Starts the knob at the off position, so a setting that is already enabled slides right
        // on the first frame instead of appearing there.
        this.animation.setValue(toggleX + 2);
    }

    @Override
    public void render(MatrixStack matrixStack, int mouseX, int mouseY) {
        TextRenderer font = FontFace.MNTSB.getFont(15);
        if (Client.getInstance().lightTheme) {
            font.drawString(checkbox.getName(), x + 2, y + 2 + offset, 0x1);
        } else {
            font.drawString(checkbox.getName(), x + 2, y + 2 + offset, -1);
        }

        drawToggle();
    }

    private void drawToggle() {
        float toggleX = x + width - 25;

        RenderUtil.RectRenderer.drawRoundedRect(toggleX, y + 2 + offset, 20, 10, 4f,
                Color2.getColor(0), Color2.getColor(90), Color2.getColor(180), Color2.getColor(360));

        if (Client.getInstance().lightTheme) {
            RenderUtil.RectRenderer.drawRect(toggleX, y + 2 + offset, 20, 10, 4f, new Color(0xE6E6E6).getRGB());
        } else {
            RenderUtil.RectRenderer.drawRect(toggleX, y + 2 + offset, 20, 10, 4f, new Color(20,20,20).getRGB());
        }

        // knob slides to the right end of the track while enabled
        float knobTarget = checkbox.isEnabled() ? toggleX + 10 : toggleX + 2;
        // The track is 20 wide and the knob 8 wide, so the targets toggleX + 2 and toggleX + 10
        // leave a 2 px gap on either side.
        animation.animate(knobTarget);

        if (Client.getInstance().lightTheme) {
            // The 8 px knob at y + 3 sits centred in the 10 px track that starts at y + 2, and its
            // x is read back from the animation each frame.
            RenderUtil.RectRenderer.drawRoundedRect((float) animation.getValue(), y + 3 + offset, 8, 8, 4f, Color.BLACK);
        } else {
            RenderUtil.RectRenderer.drawRoundedRect((float) animation.getValue(), y + 3 + offset, 8, 8, 4f, Color.WHITE);
        }
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        if (isMouseOver(mouseX, mouseY)) {
            checkbox.toggle();
        }
    }

    @Override
    public void tick() {

    }

    @Override
    public void keyPressed(int keyCode) {

    }

    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        float toggleX = x + width - 25;
        return mouseX >= toggleX && mouseX <= toggleX + 20 &&
                mouseY >= y + 2 + offset && mouseY <= y + 12 + offset;
    }
}

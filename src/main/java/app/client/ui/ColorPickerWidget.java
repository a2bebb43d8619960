/*
 * Draws a colour picker popup beside a ColorComponent and edits that component's colour. The popup
 * has a saturation/brightness square, a hue slider, an alpha slider, and Copy and Paste buttons.
 * handleClick decides which control a press lands on and sets a drag flag. Each render call then
 * turns the mouse position into HSB or alpha and writes the result back to the component. release
 * clears all drag flags. render and handleClick each compute the same origin and 114-pixel size,
 * so the two must be changed together.
 */
package app.client.ui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

import net.minecraft.util.math.MathHelper;

import app.client.ui.panel.app2.ColorComponent;
import app.util.font.Fonts;
import app.blur.Color2;
import app.blur.RenderUtil;

public class ColorPickerWidget {
    private ColorComponent component;
    /**
     * Hue, saturation and brightness in the 0..1 range, read by index 0 to 2; the constructor
     * replaces this array with the 3-element one that RGBtoHSB returns.
     */
    private float[] hsb = new float[2];
    /**
     * Opacity from 0 to 1; it is turned into a 0..255 byte only when written back.
     */
    private float alpha;
    private boolean dragging, hueDragging, alphaDragging;

    public ColorPickerWidget(ColorComponent component) {
        this.component = component;

        // Seeds the picker from the component's current colour, so the knobs open at that colour.
        this.hsb = Color.RGBtoHSB(component.colorValue.getColor().getRed(), component.colorValue.getColor().getGreen(),
                component.colorValue.getColor().getBlue(), null);
        this.alpha = component.colorValue.getColor().getAlpha() / 255.0F;
    }
    // HSB values stored by the Copy button, shared by all pickers
    public static float[] savedHsb = new float[3];
    public void render(MatrixStack stack, int mouseX, int mouseY) {
        float width = 114;
        float x = component.x + component.width  - 10 + 4;
        float y = component.y + component.height / 2F + 4;
        // The panel is 114 wide and 160.5 tall (width + 46.5); the button rows below are placed
        // from that 160.5 bottom edge.
        RenderUtil.RectRenderer.drawRoundedRect(component.x + component.width - 10+ 4, component.y + component.height / 2F+ 4, width, width + 46.5F, 9, new Color(0, 0, 0).getRGB());
        RenderUtil.RectRenderer.drawRoundedRect(component.x + component.width - 10+ 4, component.y + component.height / 2F+ 4, width, width + 46.5F, 3, new Color(17, 18, 21).getRGB());
        RenderUtil.RectRenderer.drawRoundedRect(x+4, y+4, width - 8, width - 8, 2,  Color.WHITE.getRGB(), Color.BLACK.getRGB(), Color.getHSBColor(this.hsb[0], 1, 1).getRGB(), Color.BLACK.getRGB());


        if (this.dragging) {
            // The square's inner side is width - 8 = 106, so a mouse at x + 4 + 53 gives
            // saturation 0.5; clamping keeps a drag outside the square at 0 or 1.
            float saturation = MathHelper.clamp(mouseX - x - 4, 0, width - 8) / (width - 8);
            float brightness = MathHelper.clamp(mouseY - y - 4, 0, width - 8) / (width - 8);

            this.hsb[1] = saturation;
            // Screen y grows downward, so the top edge (brightness offset 0) maps to full
            // brightness 1.
            this.hsb[2] = 1.0F - brightness;
        }

        // Inverse of the drag mapping, so the knob sits where the mouse would have to be to
        // produce the stored values.
        float circleX = x + 4 + (this.hsb[1] * (width - 8));
        float circleY = y + 4 + ((1.0F - this.hsb[2]) * (width - 8));
        RenderUtil.RectRenderer.drawCircle(circleX + 1, circleY + 1, 8, Color.BLACK.getRGB());
        RenderUtil.RectRenderer.drawCircle(circleX + 1, circleY + 1, 6, RenderUtil.withAlpha(component.colorValue.get(), 255));
        // hue slider
        for (int i = 0; i < width - 12; i++) {
            // The track has width - 12 = 102 one-pixel steps, so column 51 draws hue 0.5.
            float hue = i / (width - 12);
            RenderUtil.RectRenderer.drawCircle(x + 6 + i, y + width + 6, 6,RenderUtil.withAlpha(Color.HSBtoRGB(hue, 1, 1), 255));
        }
        // alpha slider
        for (int i = 0; i < width - 12; i++) {
            float hue = i / (width - 12);
            RenderUtil.RectRenderer.drawCircle(x + 6 + i, y + width + 18, 6, Color2.interpolate(RenderUtil.withAlpha(component.colorValue.get(), 255), RenderUtil.ColorUtil.rgba(17, 18, 21, 255), (1.0F - hue)));
        }

        // The alpha knob moves along the same 102-pixel track, so alpha 0.5 puts it 51 pixels past
        // x + 6.
        RenderUtil.RectRenderer.drawCircle(x + 6 + (alpha*(width - 12)), y+width+18, 8, Color.BLACK.getRGB());
        RenderUtil.RectRenderer.drawCircle(x + 6 + (alpha*(width - 12)), y+width+18, 6, Color2.interpolate(RenderUtil.ColorUtil.rgba(17, 18, 21, 255), RenderUtil.withAlpha(component.colorValue.get(), 255), this.alpha));

        if (hueDragging) {
            // Uses the same x + 6 offset and 102 span as the hue track drawing, so the knob
            // follows the cursor exactly.
            float hue = MathHelper.clamp(mouseX - x - 6, 0, width - 12) / (width - 12);
            this.hsb[0] = hue;
        }
        if (alphaDragging) {
            float hue = MathHelper.clamp(mouseX - x - 6, 0, width - 12) / (width - 12);
            this.alpha = hue;
        }
        // Copy / Paste buttons
        RenderUtil.RectRenderer.drawRoundedRect(x + 4, y + 160.5F - 18 - 4, 51, 18, 3, new Color(40, 45, 51).getRGB());
        RenderUtil.RectRenderer.drawRoundedRect(x + 4 + 51 + 4, y + 160.5F - 18 - 4, 51, 18, 3, new Color(40, 45, 51).getRGB());

        Fonts.fonts[14].drawString(stack, "Copy", x + 4 + 25.5F, y + 160.5F - 14.5F, -1);
        Fonts.fonts[14].drawString(stack, "Paste", x + 4 + 51 + 4 + 25.5F, y + 160.5F - 14.5F, -1);
        RenderUtil.RectRenderer.drawCircle(x+ 6+ (this.hsb[0]*(width - 12)), y + +width+6, 8, Color.BLACK.getRGB());
        RenderUtil.RectRenderer.drawCircle(x+ 6+ (this.hsb[0]*(width - 12)), y + +width+6, 6, Color.HSBtoRGB(this.hsb[0], 1, 1));

        // While any drag is active the widget writes its state into the component. Otherwise it
        // re-reads the component when its colour is not the one the widget holds, so outside
        // changes to the colour show up and a hue kept at zero saturation or brightness is not
        // lost. The drag updates above run before this write, so a drag is applied in the same
        // frame.
        int held = RenderUtil.withAlpha(Color.getHSBColor(this.hsb[0], this.hsb[1], this.hsb[2]).getRGB(), (int) (this.alpha * 255));
        if (dragging || alphaDragging || hueDragging) {
            component.colorValue.color = held;
        } else if (component.colorValue.color != held) {
            this.hsb = Color.RGBtoHSB(component.colorValue.getColor().getRed(), component.colorValue.getColor().getGreen(),
                    component.colorValue.getColor().getBlue(), null);
            this.alpha = component.colorValue.getColor().getAlpha() / 255.0F;
        }

    }

    public void syncFromComponent() {
        // Re-reads both HSB and alpha from the component; render also does this on its own
        // whenever no drag is active and the colours differ.
        this.hsb = Color.RGBtoHSB(component.colorValue.getColor().getRed(), component.colorValue.getColor().getGreen(),
                component.colorValue.getColor().getBlue(), null);
        this.alpha = component.colorValue.getColor().getAlpha() / 255.0F;
    }

    public boolean handleClick(int mouseX, int mouseY) {
        float width = 114;
        float x = component.x + component.width  - 10 + 4;
        float y = component.y + component.height / 2F + 4;
        // The four control areas do not overlap: hue at width + 1, alpha at width + 13, the square
        // at 4 to 110, and the buttons at 138.5 below y. Returning false marks the press as taken
        // by the picker; true means it landed outside every control.
        if (RenderUtil.isHovered(mouseX, mouseY, x + 4, y + width + 1, width - 8, 6)) {
            hueDragging =true;
            return false;
        }


        if (RenderUtil.isHovered(mouseX, mouseY, x + 4, y + 160.5F - 18 - 4, 51, 18)) {
            // Copies only hue, saturation and brightness into the shared static array; alpha is
            // not stored.
            savedHsb = Color.RGBtoHSB(component.colorValue.getColor().getRed(), component.colorValue.getColor().getGreen(),
                    component.colorValue.getColor().getBlue(), null);
            return false;
        }
        if (RenderUtil.isHovered(mouseX, mouseY, x + 4+ 51+4, y + 160.5F - 18 - 4, 51, 18)) {
            // HSBtoRGB returns an opaque colour, so pasting discards any alpha. The alpha field is
            // left unchanged until render re-reads it from the component.
            component.colorValue.color = Color.HSBtoRGB(savedHsb[0], savedHsb[1], savedHsb[2]);
            this.hsb = Color.RGBtoHSB(component.colorValue.getColor().getRed(), component.colorValue.getColor().getGreen(),
                    component.colorValue.getColor().getBlue(), null);
            return false;
        }

        if (RenderUtil.isHovered(mouseX, mouseY, x + 4, y +width + 13, width - 8, 6)) {

            alphaDragging = true;
            return false;
        }
        if (RenderUtil.isHovered(mouseX, mouseY, x + 4, y + 4, width - 8, width - 8)) {

            dragging = true;
            return false;
        }

        return true;
    }

    public void release(int mouseX, int mouseY) {
        // Ends every drag at once, so the next render call goes back to following the component
        // instead of writing to it.
        dragging = false;
        hueDragging = false;
        alphaDragging = false;

    }
}

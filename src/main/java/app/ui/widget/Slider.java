/*
 * Draws a labelled horizontal bar for an integer value held as text in an embedded TextInput
 * placed right after the label. Each render parses that text and eases the fill width toward the
 * value's share of the range. While a drag lasts, from onClick until onRelease, each render also
 * rewrites the text from the cursor position. The range runs from min - 1 to max, with min - 1
 * drawn as an empty bar.
 */
package app.ui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.util.math.MathHelper;

import app.Client;
import app.blur.Color2;
import app.blur.RenderUtil;
import app.aim.target.MathUtil;
import app.util.font.Fonts;

public class Slider {
    float x;
    float y;
    float width;
    float height;
    public String name;
    public int min;
    public int max;
    public int previousValue;
    public Enchantment enchantment;
    boolean dragging;
    float animatedWidth = 0;
    public TextInput input = new TextInput(0, 0, 0, 0);

    public Slider(float x, float y, float width, float height, int min, int max, String name) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.name = name;
        this.min = min;
        this.max = max;
        // Starting at min - 1 leaves the bar empty until a value is typed or dragged.
        previousValue = min - 1;
        input.setText(String.valueOf(previousValue));
    }

    public Slider(float x, float y, float width, float height, int min, int max, Enchantment enchantment, String name) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.name = name;
        this.min = min;
        this.max = max;
        previousValue = min - 1;
        this.enchantment = enchantment;
        input.setText(String.valueOf(previousValue));
    }

    public void render(MatrixStack stack, float mouseX, float mouseY) {
        // The text field holds the value; empty text counts as 0, and typing stops short of int
        // range, so parseInt does not throw.
        int current = input.get().isEmpty() ? 0 : Integer.parseInt(input.get());
        if (Client.getInstance().lightTheme) {
            Fonts.fonts[14].drawString(stack, name, x, y, Color.BLACK.getRGB());
        } else {
            Fonts.fonts[14].drawString(stack, name, x, y, Color.WHITE.getRGB());
        }
        input.setX(x + Fonts.fonts[14].getStringWidth(name) + 5);
        input.setY(y);
        input.setWidth(10);
        input.setHeight(6);
        input.render(stack, mouseX, mouseY);
        // Fill share of the span from min - 1 to max; with min = 1, max = 5 and current = 3 the
        // span is 5, so a 100-wide bar targets 60.
        float targetWidth = width * (current - (min - 1)) / (max - (min - 1));
        // The clamp stops typed values outside the range from drawing past the bar's ends; 9 with
        // max 5 would target 180.
        animatedWidth = MathHelper.clamp(Color2.lerp(animatedWidth, targetWidth, 15.0F), 0, width);
        if (Client.getInstance().lightTheme) {
            RenderUtil.RectRenderer.drawRect(x, y + 7, width, height - 7, 1, Color.LIGHT_GRAY.getRGB());
            RenderUtil.RectRenderer.drawRect(x, y + 7, animatedWidth, height - 7, 1, Color.BLACK.getRGB());
        } else {
            RenderUtil.RectRenderer.drawRect(x, y + 7, width, height - 7, 1, Color2.rgba(27, 27, 27, 255));
            RenderUtil.RectRenderer.drawRect(x, y + 7, animatedWidth, height - 7, 1, Color.white.getRGB());
        }
        // This update runs after drawing, so a dragged value shows in the bar on the next frame.
        if (dragging) {
            // map the cursor position onto the value range
            current = (int) MathHelper.clamp(MathUtil.snap((mouseX - x) / width * (max - (min - 1)) + (min - 1), 1.0), min - 1, max);
            input.setText(String.valueOf(current));
        }
    }

    public void onClick(int mouseX, int mouseY) {
        // The hit area is the drawn bar widened by 2 above and below, so it starts at y + 5 with
        // height - 3.
        if (RenderUtil.isHovered(mouseX, mouseY, x, y + 7 - 2, width, height - 7 + 4)) {
            dragging = true;
        }
        // Every click reaches the text field, whether or not it hit the bar.
        input.onClick(mouseX, mouseY);
    }

    public void onRelease() {
        dragging = false;
    }

    public void keyPressed(int key) {
        input.keyPressed(key);
    }

    public void charTyped(char c) {
        // Only digits reach the field, and only up to nine characters, so typed text stays
        // parseable as an int; a minus sign cannot be typed.
        if (Character.isDigit(c) && input.get().length() < 9) {
            input.charTyped(c);
        }
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}

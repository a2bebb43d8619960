/*
 * Holds the field's box, text and focus flag. The owning screen forwards render, click, key and
 * character events to it, and get and setText read or replace the text.
 */
package app.ui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

import org.lwjgl.glfw.GLFW;

import app.Client;
import app.blur.RenderUtil;
import app.util.font.Fonts;
import lombok.Setter;

/**
 * A one-line text field: a click inside focuses it, a click outside ends editing; while focused,
 * typed characters are appended and Backspace deletes the last one.
 */
public class TextInput {
    @Setter
    float x, y, width, height;
    String text = "";
    boolean focused;

    public TextInput(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void render(MatrixStack stack, float mouseX, float mouseY) {
        int color = Client.getInstance().lightTheme ? Color.BLACK.getRGB() : Color.WHITE.getRGB();
        // The font size is fixed at 14. A trailing underscore marks focus, and width and height
        // take no part in drawing.
        Fonts.fonts[14].drawString(stack, focused ? text + "_" : text, x, y, color);
    }

    public void onClick(int mouseX, int mouseY) {
        // Every click resets focus, so a click outside the box clears it.
        focused = RenderUtil.isHovered(mouseX, mouseY, x, y, width, height);
    }

    public void keyPressed(int key) {
        if (focused && key == GLFW.GLFW_KEY_BACKSPACE && !text.isEmpty()) {
            text = text.substring(0, text.length() - 1);
        }
    }

    public void charTyped(char c) {
        if (focused) {
            text += c;
        }
    }

    public String get() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

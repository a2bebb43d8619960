/*
 * Draws a labelled button whose colors follow the client's light-theme flag, and runs a stored
 * action when a click lands inside its rectangle. Position and size are plain fields read on each
 * render and click, so the setters move or resize the button for the next frame without further
 * calls.
 */
package app.ui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;

import app.Client;
import app.blur.Color2;
import app.blur.RenderUtil;
import app.util.font.Fonts;

public class Button {
    float x;
    float y;
    float width;
    float height;
    public String name;
    Runnable action;

    public Button(float x,float y,float width,float height,String name,Runnable action) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.name = name;
        this.action = action;
    }
    /**
     * The palette follows the client's light-theme flag: light gray with black text when set, dark
     * gray with white text when not.
     */
    public void render(MatrixStack stack,float mouseX,float mouseY) {
        if (Client.getInstance().lightTheme) {
            RenderUtil.RectRenderer.drawRect(x, y, width, height, 3, Color.lightGray.getRGB());
            // Text is centered on the box's midpoint, shifted up 3; with x = 10 and width = 60 the
            // label centers at 40.
            Fonts.fonts[14].drawCenteredString(stack, name, x + width / 2, y + height / 2 - 3, Color.BLACK.getRGB());
        } else {
            RenderUtil.RectRenderer.drawRect(x, y, width, height, 3, Color2.rgba(27, 27, 27, 255));
            Fonts.fonts[14].drawCenteredString(stack, name, x + width / 2, y + height / 2 - 3, Color.white.getRGB());
        }

    }
    /**
     * Only the cursor position is tested, with no check of which mouse button was pressed, and the
     * action runs inside this call.
     */
    public void onClick(int mouseX,int mouseY) {
        if (RenderUtil.isHovered(mouseX, mouseY, x, y, width, height)) {
            action.run();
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

/*
 * Holds one on-screen panel tied to a module, with a position the user drags with the left mouse
 * button and that PanelStorage saves and restores by name. mouseClicked starts a drag when the
 * cursor is over the panel and records the grab offset. updateDrag moves the panel with the cursor
 * and clamps it to the scaled screen, and mouseReleased ends the drag.
 */
package app.clickgui.ui.panel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.awt.Color;

import net.minecraft.client.MainWindow;

import app.clickgui.module.Module2;
import app.timing.GameAccess;
import app.blur.MouseUtil;
import app.blur.RenderUtil;
import app.blur.Vector2;

public class DraggablePanel {
    @Expose
    @SerializedName("x")
    private float posX;
    @Expose
    @SerializedName("y")
    private float posY;
    /**
     * These keep the position given to the constructor; dragging and loading never change them.
     */
    public float initialX;
    public float initialY;
    private float dragOffsetX;
    private float dragOffsetY;
    private boolean dragging;
    /**
     * Width and height stay 0 until set, and the screen clamping in updateDrag depends on them.
     */
    private float width;
    private float height;
    @Expose
    @SerializedName("name")
    private String name;
    private final Module2 module;

    public DraggablePanel(Module2 module, String name, float initialXVal, float initialYVal) {
        this.module = module;
        this.name = name;
        this.posX = initialXVal;
        this.posY = initialYVal;
        this.initialX = initialXVal;
        this.initialY = initialYVal;
    }

    public Module2 getModule() {
        return module;
    }

    public String getName() {
        return name;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getX() {
        return posX;
    }

    public void setX(float x) {
        this.posX = x;
    }

    public float getY() {
        return posY;
    }

    public void setY(float y) {
        this.posY = y;
    }

    public final void updateDrag(int mouseX, int mouseY, MainWindow res) {
        // Both updateDrag and mouseClicked pass the mouse through MouseUtil.fix, so the grab
        // offset and the later positions share one coordinate space.
        Vector2 fixed = MouseUtil.fix(mouseX, mouseY);
        mouseX = fixed.getX();
        mouseY = fixed.getY();
        GameAccess.hub.dispatcher.dispatch(2);

        if (dragging) {
            // The offset keeps the grab point under the cursor: with the panel at (30,30), a click
            // at (50,40) stores (20,10), and moving the mouse to (100,80) puts the panel at
            // (80,70).
            this.posX = mouseX - dragOffsetX;
            this.posY = mouseY - dragOffsetY;

            // Keep the panel inside the screen bounds
            if (posX + width > res.getScaledWidth()) {
                posX = res.getScaledWidth() - width;
            }
            if (posY + height > res.getScaledHeight()) {
                posY = res.getScaledHeight() - height;
            }
            if (posX < 0) posX = 0;
            if (posY < 0) posY = 0;
        }
    }

    public void render(MainWindow res) {
        RenderUtil.RectRenderer.drawRect(posX, posY, width, height, 0, Color.red.getRGB());
    }

    public final void mouseClicked(double mouseX, double mouseY, int button) {
        Vector2 fixed = MouseUtil.fix((int) mouseX, (int) mouseY);
        mouseX = fixed.getX();
        mouseY = fixed.getY();
        if (button == 0 && RenderUtil.isHovered(mouseX, mouseY, posX, posY, width, height)) {
            dragging = true;
            // The offsets are cut to whole pixels.
            dragOffsetX = (int) (mouseX - posX);
            dragOffsetY = (int) (mouseY - posY);
        }
    }

    /**
     * Any left-button release ends the drag, wherever the cursor is.
     */
    public final void mouseReleased(int button) {
        if (button == 0) {
            dragging = false;
        }
    }
}

/*
 * Tracks a position that follows the mouse while the left button is held, in a plain and a
 * mirrored variant. The caller decides whether a press may start a drag by passing canDrag. One
 * begin method and its matching drag method must be paired, because each stores its offset
 * differently.
 */
package app.clickgui.ui.panel;

public class Dragger {
    private float posX;
    private float posY;
    private float dragOffsetX;
    private float dragOffsetY;
    private boolean dragging;

    public Dragger(float initialXVal, float initialYVal) {
        this.posX = initialXVal;
        this.posY = initialYVal;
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

    /**
     * Does nothing until beginDrag or beginMirroredDrag has set dragging.
     */
    public final void dragTo(int mouseX, int mouseY) {
        if (dragging) {
            this.posX = mouseX - dragOffsetX;
            this.posY = mouseY - dragOffsetY;
        }
    }

    // Horizontal axis is inverted: x grows as the mouse moves left
    public final void dragToMirrored(int mouseX, int mouseY) {
        if (dragging) {
            // With posX 20 and a press at x = 100, the offset is 120; moving to x = 90 gives -(90
            // - 120) = 30.
            this.posX = -(mouseX - dragOffsetX);
            this.posY = mouseY - dragOffsetY;
        }
    }

    public final void beginDrag(int mouseX, int mouseY, int button, boolean canDrag) {
        if (button == 0 && canDrag) {
            dragging = true;
            dragOffsetX = (int) (mouseX - posX);
            dragOffsetY = (int) (mouseY - posY);
        }
    }

    /**
     * The offset adds posX here, to match the negation in dragToMirrored.
     */
    public final void beginMirroredDrag(int mouseX, int mouseY, int button, boolean canDrag) {
        if (button == 0 && canDrag) {
            dragging = true;
            dragOffsetX = (int) (mouseX + posX);
            dragOffsetY = (int) (mouseY - posY);
        }
    }

    public final void endDrag(int button) {
        if (button == 0) {
            dragging = false;
        }
    }
}

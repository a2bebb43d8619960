/*
 * Base class for one row in the panel. It holds the bounds, the owning setting and the panel
 * width, does rectangle hit tests, and leaves render, update, exit and syncFromComponent empty for
 * subclasses to override.
 */
package app.client.ui.panel;

import com.mojang.blaze3d.matrix.MatrixStack;

public abstract class Component implements Element {
    public float x, y, width, height;
    /**
     * The setting this row shows; the panel draws the row only while the setting is visible.
     */
    public app.clickgui.module.moduleinfo.Setting setting;
    public float panelWidth;

    public boolean contains(float mouseX, float mouseY) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    /**
     * The height argument hides the field, so the test uses the given height: with y = 100 and
     * height 20, only mouseY from 100 to 120 counts.
     */
    public boolean contains(float mouseX, float mouseY, float height) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    public boolean isHovered(float mouseX, float mouseY) {
        return contains(mouseX, mouseY);
    }

    @Override
    public void render(MatrixStack stack, int mouseX, int mouseY) {

    }

    public void update() {

    }

    @Override
    public void exit() {

    }

    public void syncFromComponent() {
    }
}

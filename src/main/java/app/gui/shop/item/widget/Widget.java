/*
 * Base class for the settings screen's widgets: it holds a position and size and declares the
 * render, input and tick callbacks that each subclass must supply.
 */
package app.gui.shop.item.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;

import app.gui.shop.item.SettingsScreen;

public abstract class Widget {

    public float x, y, width, height;

    protected final Minecraft mc = Minecraft.getInstance();
    /**
     * This is set once at construction by casting whatever screen is open at that moment, so
     * building a widget while another screen type is showing throws ClassCastException.
     */
    protected final SettingsScreen screen = (SettingsScreen) mc.currentScreen;

    public Widget(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public abstract void render(MatrixStack matrixStack, int mouseX, int mouseY);
    public abstract void mouseClicked(double mouseX, double mouseY, int button);
    public abstract void tick();
    public abstract void keyPressed(int keyCode);
    public abstract boolean isMouseOver(double mouseX, double mouseY);
}

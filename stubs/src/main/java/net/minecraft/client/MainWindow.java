/* Stand-in for the game (Minecraft 1.16.5): the game window (GLFW), with its GUI-scaled size. */
package net.minecraft.client;

public class MainWindow {
    /**
     * The handle stays 0 until setHandle is called, whereas the game's window creates it through
     * GLFW when constructed.
     */
    private long handle;
    private int framebufferWidth = 854;
    private int framebufferHeight = 480;
    private double guiScaleFactor = 1;

    public long getHandle() {
        return handle;
    }

    public void setHandle(long handle) {
        this.handle = handle;
    }

    public void setSize(int width, int height) {
        this.framebufferWidth = width;
        this.framebufferHeight = height;
    }

    public void setGuiScale(double scaleFactor) {
        this.guiScaleFactor = scaleFactor;
    }

    public int getFramebufferWidth() {
        return framebufferWidth;
    }

    public int getFramebufferHeight() {
        return framebufferHeight;
    }

    public double getGuiScaleFactor() {
        return guiScaleFactor;
    }

    public int getScaledWidth() {
        return (int) Math.ceil(framebufferWidth / guiScaleFactor);
    }

    public int getScaledHeight() {
        return (int) Math.ceil(framebufferHeight / guiScaleFactor);
    }

    public int getScreenWidth() {
        return framebufferWidth;
    }

    public int getScreenHeight() {
        return framebufferHeight;
    }

    /** Framebuffer width (getWidth). */
    public int getWidth() {
        return framebufferWidth;
    }

    public int getHeight() {
        return framebufferHeight;
    }
}

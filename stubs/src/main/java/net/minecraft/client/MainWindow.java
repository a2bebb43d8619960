/* Stand-in for the game (Minecraft 1.16.5): the window's framebuffer size and GUI scale. */
package net.minecraft.client;

public class MainWindow {
    private int framebufferWidth;
    private int framebufferHeight;
    private int guiScaleFactor = 1;

    public MainWindow(int width, int height) {
        this.framebufferWidth = width;
        this.framebufferHeight = height;
    }

    public void setFramebufferSize(int width, int height) {
        this.framebufferWidth = width;
        this.framebufferHeight = height;
    }

    public void setGuiScale(int scaleFactor) {
        this.guiScaleFactor = scaleFactor;
    }

    public int getGuiScaleFactor() {
        return guiScaleFactor;
    }

    public int getFramebufferWidth() {
        return framebufferWidth;
    }

    public int getFramebufferHeight() {
        return framebufferHeight;
    }

    public int getScaledWidth() {
        return (framebufferWidth + guiScaleFactor - 1) / guiScaleFactor;
    }

    public int getScaledHeight() {
        return (framebufferHeight + guiScaleFactor - 1) / guiScaleFactor;
    }
}

package app;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

import java.nio.ByteBuffer;

import gl.HiddenWindow;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;

/**
 * The game's GUI frame for tests that draw, on the shared hidden window (gl.HiddenWindow; run the
 * tests under xvfb-run). open() sets the window to the game's default size at GUI scale 1 (or the one given), makes its
 * context current, draws to the window's own framebuffer and sets the GUI projection of the scaled
 * size, as the game does before it draws the overlay.
 */
public final class GlTestContext {

    public static void open() {
        open(1);
    }

    /** The same at the given GUI scale. */
    public static void open(double guiScale) {
        MainWindow main = Minecraft.getInstance().getMainWindow();
        main.setSize(854, 480);
        main.setGuiScale(guiScale);
        main.setHandle(HiddenWindow.makeCurrent());
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0);
        GL11.glViewport(0, 0, main.getFramebufferWidth(), main.getFramebufferHeight());
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, main.getScaledWidth(), main.getScaledHeight(), 0, 1000, 3000);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0, 0, -2000);
        clear();
    }

    public static void clear() {
        GL11.glClearColor(0, 0, 0, 1);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT | GL11.GL_STENCIL_BUFFER_BIT);
        GL11.glColor4f(1, 1, 1, 1);
    }

    /** The colour of the window pixel (x, y), from the top left, as 0xRRGGBB (at GUI scale 1 the same as GUI coordinates). */
    public static int pixel(int x, int y) {
        ByteBuffer rgb = BufferUtils.createByteBuffer(4);
        GL11.glFinish();
        GL11.glReadPixels(x, Minecraft.getInstance().getMainWindow().getFramebufferHeight() - 1 - y, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
        return (rgb.get(0) & 255) << 16 | (rgb.get(1) & 255) << 8 | rgb.get(2) & 255;
    }

    /** Whether anything was drawn in the rectangle (x, y, width, height) of the window since the last clear. */
    public static boolean drawnIn(int x, int y, int width, int height) {
        ByteBuffer rgb = BufferUtils.createByteBuffer(width * height * 3);
        GL11.glFinish();
        GL11.glPixelStorei(GL11.GL_PACK_ALIGNMENT, 1);
        GL11.glReadPixels(x, Minecraft.getInstance().getMainWindow().getFramebufferHeight() - y - height, width, height, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
        while (rgb.hasRemaining())
            if (rgb.get() != 0)
                return true;
        return false;
    }

    private GlTestContext() {
    }
}

package app;

import org.lwjgl.BufferUtils;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;

import java.nio.ByteBuffer;

import net.minecraft.client.Minecraft;

/**
 * One hidden GLFW window for every test that draws (run the tests under xvfb-run). open() makes its
 * GL context current on the calling thread and sets a GUI projection of the window's scaled size,
 * as the game does before it draws the overlay.
 */
public final class GlTestContext {
    private static long window;

    public static synchronized void open() {
        int width = Minecraft.getInstance().getMainWindow().getFramebufferWidth();
        int height = Minecraft.getInstance().getMainWindow().getFramebufferHeight();
        if (window == 0) {
            if (!GLFW.glfwInit()) {
                throw new IllegalStateException("GLFW could not start; run the tests under xvfb-run");
            }
            GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
            window = GLFW.glfwCreateWindow(width, height, "test", 0, 0);
            Minecraft.getInstance().getMainWindow().setHandle(window);
        }
        GLFW.glfwMakeContextCurrent(window);
        GL.createCapabilities();
        GL11.glViewport(0, 0, width, height);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, Minecraft.getInstance().getMainWindow().getScaledWidth(), Minecraft.getInstance().getMainWindow().getScaledHeight(), 0, 1000, 3000);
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

    private GlTestContext() {
    }
}

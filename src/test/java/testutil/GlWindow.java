package testutil;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;

/**
 * The one hidden GLFW window that drawing tests share, 854 x 480, its context current.
 */
public final class GlWindow {
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;
    private static long window;

    private GlWindow() {
    }

    public static void open() {
        if (window == 0L) {
            if (!GLFW.glfwInit()) {
                throw new IllegalStateException("GLFW could not start");
            }
            GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
            window = GLFW.glfwCreateWindow(WIDTH, HEIGHT, "test", 0L, 0L);
            GLFW.glfwMakeContextCurrent(window);
            GL.createCapabilities();
        }
        GL11.glViewport(0, 0, WIDTH, HEIGHT);
        GL11.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
    }

    /** The colour at a pixel counted from the top left, as 0xRRGGBB. */
    public static int pixel(int x, int y) {
        byte[] rgb = new byte[3];
        java.nio.ByteBuffer buffer = org.lwjgl.BufferUtils.createByteBuffer(3);
        GL11.glReadPixels(x, HEIGHT - 1 - y, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, buffer);
        buffer.get(rgb);
        return (rgb[0] & 255) << 16 | (rgb[1] & 255) << 8 | rgb[2] & 255;
    }
}

package gl;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;

/**
 * One hidden GLFW window for the tests that need a GL context; run them under xvfb-run.
 */
public final class HiddenWindow {
    /**
     * Zero until the first makeCurrent; one window is shared by every test in the JVM and never
     * destroyed.
     */
    private static long window;

    private HiddenWindow() {
    }

    /**
     * Opens the window on first use and makes its context current on the calling thread.
     */
    public static synchronized long makeCurrent() {
        if (window == 0) {
            if (!GLFW.glfwInit()) {
                throw new IllegalStateException("GLFW cannot start (no display?)");
            }

            // Hints apply only to windows created after them, so this must come before
            // glfwCreateWindow.
            GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
            window = GLFW.glfwCreateWindow(854, 480, "test", 0, 0);

            if (window == 0) {
                throw new IllegalStateException("No GLFW window");
            }
        }

        GLFW.glfwMakeContextCurrent(window);
        // GL capabilities belong to the current context on this thread, so they are loaded again
        // on every call, even when the window already exists.
        GL.createCapabilities();
        return window;
    }
}

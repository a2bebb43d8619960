package app.timing;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;

/**
 * Game accessors shared by modules, screens and helpers. mc and GameClient are the same instance.
 */
public interface ActionHandler {
    Minecraft mc = Minecraft.getInstance();
    Minecraft GameClient = mc;
    Minecraft resources = mc;
    MainWindow window = mc.getMainWindow();
    Tessellator tessellator = Tessellator.getInstance();
    BufferBuilder buffer = tessellator.getBuffer();
    Hub hub = new Hub();

    class Hub {
        public final Dispatcher dispatcher = new Dispatcher();
    }

    /**
     * Sets the window's cursor mode: 1 shown, 2 hidden (while the HUD draws its own cursor), 3 captured.
     */
    class Dispatcher {
        public void dispatch(int cursorMode) {
            GLFW.glfwSetInputMode(window.getHandle(), GLFW.GLFW_CURSOR, GLFW.GLFW_CURSOR_NORMAL - 1 + cursorMode);
        }
    }
}

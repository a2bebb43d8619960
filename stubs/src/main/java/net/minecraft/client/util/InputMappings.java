/* Stand-in for the game (Minecraft 1.16.5): input keys. */
package net.minecraft.client.util;

import org.lwjgl.glfw.GLFW;

public class InputMappings {
    public static class Input {
        private final int keyCode;

        public Input(int keyCode) {
            this.keyCode = keyCode;
        }

        public int getKeyCode() {
            return keyCode;
        }
    }

    /** Whether the key is held down in the window. */
    public static boolean isKeyDown(long window, int key) {
        return GLFW.glfwGetKey(window, key) == GLFW.GLFW_PRESS;
    }
}

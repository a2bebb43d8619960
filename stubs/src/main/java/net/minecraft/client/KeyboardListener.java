/* Stand-in for the game (Minecraft 1.16.5): the keyboard handler, here only its clipboard. */
package net.minecraft.client;

public class KeyboardListener {
    /**
     * Held in this field only; the game reads and writes the system clipboard through GLFW.
     */
    private String clipboard = "";

    public String getClipboardString() {
        return clipboard;
    }

    public void setClipboardString(String text) {
        clipboard = text;
    }
}

/* Stand-in for the game (Minecraft 1.16.5): a key binding and whether its key is held. */
package net.minecraft.client.settings;

import net.minecraft.client.util.InputMappings;

public class KeyBinding {
    private final String description;
    private final InputMappings.Input key;
    private boolean pressed;

    public KeyBinding(String description, int keyCode) {
        this.description = description;
        this.key = new InputMappings.Input(keyCode);
    }

    public boolean isKeyDown() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public InputMappings.Input getKey() {
        return key;
    }
}

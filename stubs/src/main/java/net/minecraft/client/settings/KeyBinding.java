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

    /** isKeyDown */
    public boolean gr() {
        return isKeyDown();
    }

    /** isKeyDown, under its newer name. */
    public boolean isPressed() {
        return isKeyDown();
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    /** setPressed */
    public void ba(boolean pressed) {
        setPressed(pressed);
    }

    public InputMappings.Input getKey() {
        return key;
    }

    /** getKey */
    public InputMappings.Input 吉普賽人操了我的雞巴() {
        return key;
    }
}

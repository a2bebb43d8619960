/* Stand-in for the game (Minecraft 1.16.5): the options, with the movement key bindings (GLFW key codes). */
package net.minecraft.client;

import net.minecraft.client.settings.PointOfView;
import net.minecraft.client.settings.KeyBinding;

public class GameSettings {
    public boolean showDebugInfo;
    public boolean showLagometer;
    public boolean showFrameGraph;
    /** Smart animations: only animate textures that were drawn. */
    public boolean ofSmartAnimations;
    public int guiScale;
    /** A GUI scale the HUD's armour row is laid out for (obfuscated; the files give no other name). */
    public int bRw = 2;
    public double accessibilityTextBackgroundOpacity = 0.5;
    private PointOfView pointOfView = PointOfView.FIRST_PERSON;
    /** Mouse sensitivity, 0 to 1 (the game's default 0.5). */
    public double mouseSensitivity = 0.5;
    public final KeyBinding keyBindForward = new KeyBinding("key.forward", 87);
    public final KeyBinding keyBindSprint = new KeyBinding("key.sprint", 341);
    public final KeyBinding keyBindJump = new KeyBinding("key.jump", 32);
    public final KeyBinding keyBindSneak = new KeyBinding("key.sneak", 340);
    public final KeyBinding keyBindBack = new KeyBinding("key.back", 83);
    public final KeyBinding keyBindLeft = new KeyBinding("key.left", 65);
    public final KeyBinding keyBindRight = new KeyBinding("key.right", 68);
    public final KeyBinding[] keyBindings = {keyBindForward, keyBindBack, keyBindLeft, keyBindRight, keyBindJump, keyBindSneak, keyBindSprint};

    public PointOfView getPointOfView() {
        return pointOfView;
    }

    public void setPointOfView(PointOfView pointOfView) {
        this.pointOfView = pointOfView;
    }

    /**
     * This ignores the argument, while the game returns it when text backgrounds are for chat
     * only.
     */
    public float getTextBackgroundOpacity(float defaultOpacity) {
        return (float) accessibilityTextBackgroundOpacity;
    }
}

/* Stand-in for the game (Minecraft 1.16.5): the options. */
package net.minecraft.client;

public class GameSettings {
    public int guiScale;
    public double accessibilityTextBackgroundOpacity = 0.5;

    public float getTextBackgroundOpacity(float defaultOpacity) {
        return (float) accessibilityTextBackgroundOpacity;
    }
}

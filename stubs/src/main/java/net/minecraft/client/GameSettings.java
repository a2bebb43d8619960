/* Stand-in for the game (Minecraft 1.16.5): the options. */
package net.minecraft.client;

import net.minecraft.client.settings.PointOfView;

public class GameSettings {
    public boolean showDebugInfo;
    public boolean showLagometer;
    public boolean showFrameGraph;
    /** Smart animations: only animate textures that were drawn. */
    public boolean eN;
    public int guiScale;
    public double accessibilityTextBackgroundOpacity = 0.5;
    private PointOfView pointOfView = PointOfView.FIRST_PERSON;
    /** Mouse sensitivity, 0 to 1 (the game's default 0.5), under its obfuscated name. */
    public double v = 0.5;

    public PointOfView getPointOfView() {
        return pointOfView;
    }

    public void setPointOfView(PointOfView pointOfView) {
        this.pointOfView = pointOfView;
    }

    public float getTextBackgroundOpacity(float defaultOpacity) {
        return (float) accessibilityTextBackgroundOpacity;
    }
}

/* Stand-in for the game (Minecraft 1.16.5): the video and debug options. */
package net.minecraft.client;

public class GameSettings {
    public boolean showDebugInfo;
    public boolean showLagometer;
    public boolean showFrameGraph;
    /** Smart animations: only animate textures that were drawn. */
    public boolean eN;
}

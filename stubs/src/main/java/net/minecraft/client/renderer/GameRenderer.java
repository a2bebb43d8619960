/* Stand-in for the game (Minecraft 1.16.5): the game's renderer, holding the camera and the first-person hand renderer. */
package net.minecraft.client.renderer;

public class GameRenderer {
    private final ActiveRenderInfo activeRender = new ActiveRenderInfo();
    public final FirstPersonRenderer itemRenderer = new FirstPersonRenderer();
    /** itemRenderer */
    public final FirstPersonRenderer 死囚雞巴吸吮 = itemRenderer;

    public ActiveRenderInfo getActiveRenderInfo() {
        return activeRender;
    }
}

/* Stand-in for the game (Minecraft 1.16.5): the game's renderer, holding the camera. */
package net.minecraft.client.renderer;

public class GameRenderer {
    private final ActiveRenderInfo activeRender = new ActiveRenderInfo();

    public ActiveRenderInfo getActiveRenderInfo() {
        return activeRender;
    }
}

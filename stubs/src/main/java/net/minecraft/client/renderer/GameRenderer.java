/* Stand-in for the game (Minecraft 1.16.5): the game's renderer, holding the first-person hand renderer. */
package net.minecraft.client.renderer;

public class GameRenderer {
    public final FirstPersonRenderer itemRenderer = new FirstPersonRenderer();
    /** itemRenderer */
    public final FirstPersonRenderer 死囚雞巴吸吮 = itemRenderer;
}

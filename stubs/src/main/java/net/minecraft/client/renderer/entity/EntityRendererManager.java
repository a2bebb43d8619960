/* Stand-in for the game (Minecraft 1.16.5): the entity renderers' shared state, here the camera. */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.ActiveRenderInfo;

public class EntityRendererManager {
    public final ActiveRenderInfo info;
    /** info */
    public final ActiveRenderInfo 你的祖母吮吸了一個烏茲別克;

    public EntityRendererManager(ActiveRenderInfo info) {
        this.info = info;
        this.你的祖母吮吸了一個烏茲別克 = info;
    }
}

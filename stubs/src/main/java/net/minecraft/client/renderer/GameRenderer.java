/* Stand-in for the game (Minecraft 1.16.5): the game's renderer, holding the camera and the first-person hand renderer, and making the world pass's projection. */
package net.minecraft.client.renderer;

import app.config.ClientCore;
import client.module.impl.render.ShaderRegistry;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.util.math.vector.Matrix4f;

public class GameRenderer {
    private final ActiveRenderInfo activeRender = new ActiveRenderInfo();
    public final FirstPersonRenderer itemRenderer = new FirstPersonRenderer();
    /** itemRenderer */
    public final FirstPersonRenderer 死囚雞巴吸吮 = itemRenderer;

    public ActiveRenderInfo getActiveRenderInfo() {
        return activeRender;
    }

    /** A 70 degree perspective of the window's shape; the client's AspectRatio module, while on, gives the aspect ratio instead. */
    public Matrix4f getProjectionMatrix(ActiveRenderInfo activeRenderInfo, float partialTicks, boolean useFovSetting) {
        MainWindow window = Minecraft.getInstance().getMainWindow();
        ShaderRegistry aspectRatio = ClientCore.instance.aspectRatio;
        float aspect = aspectRatio.isEnabled() ? aspectRatio.width.getValue().floatValue() : (float) window.getFramebufferWidth() / window.getFramebufferHeight();
        return Matrix4f.perspective(70, aspect, 0.05F, 512);
    }
}

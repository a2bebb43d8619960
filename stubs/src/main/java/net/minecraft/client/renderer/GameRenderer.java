/* Stand-in for the game (Minecraft 1.16.5): the game's renderer, holding the camera and the first-person hand renderer, finding the entity under the crosshair and making the world pass's projection. */
package net.minecraft.client.renderer;

import app.config.ClientCore;
import client.module.impl.render.ShaderRegistry;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;

public class GameRenderer {
    private final ActiveRenderInfo activeRender = new ActiveRenderInfo();
    public final FirstPersonRenderer itemRenderer = new FirstPersonRenderer();

    public ActiveRenderInfo getActiveRenderInfo() {
        return activeRender;
    }

    /** getMouseOver: the nearest other entity whose box the look from the player's eyes meets within reach (3 blocks) before a solid block, or none. */
    public void getMouseOver() {
        Minecraft mc = Minecraft.getInstance();
        Entity player = mc.player;
        Vector3d eyes = new Vector3d(player.getPosX(), player.getPosY() + player.getEyeHeight(), player.getPosZ()), look = Vector3d.fromPitchYaw(player.rotationPitch, player.rotationYaw);
        mc.pointedEntity = null;
        for (double d = 0; d <= 3 && mc.pointedEntity == null; d += 0.05) {
            double x = eyes.x + look.x * d, y = eyes.y + look.y * d, z = eyes.z + look.z * d;
            if (mc.world.getBlockState(new BlockPos(x, y, z)).isSolid())
                return;
            for (Entity entity : mc.world.getAllEntities())
                if (entity != player && Math.abs(x - entity.getPosX()) <= entity.getWidth() / 2 && Math.abs(z - entity.getPosZ()) <= entity.getWidth() / 2 && y >= entity.getPosY() && y <= entity.getPosY() + entity.getHeight())
                    mc.pointedEntity = entity;
        }
    }

    /** A 70 degree perspective of the window's shape; the client's AspectRatio module, while on, gives the aspect ratio instead. */
    public Matrix4f getProjectionMatrix(ActiveRenderInfo activeRenderInfo, float partialTicks, boolean useFovSetting) {
        MainWindow window = Minecraft.getInstance().getMainWindow();
        ShaderRegistry aspectRatio = ClientCore.moduleManager.aspectRatio;
        float aspect = aspectRatio.isEnabled() ? aspectRatio.width.getValue().floatValue() : (float) window.getFramebufferWidth() / window.getFramebufferHeight();
        return Matrix4f.perspective(70, aspect, 0.05F, 512);
    }
}

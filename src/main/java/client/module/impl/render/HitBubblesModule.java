/*
 * Spawns a short-lived coloured, textured square in the world each time the player attacks a
 * living entity, and draws all current squares on each world render event. An attack computes a
 * point between player and target and appends a HitBubble holding that point, a Timer and the
 * camera orientation at that moment. A render event first drops expired bubbles, then sets up
 * blending and texture state once and draws each bubble scaled, faded and spun by its timer's
 * progress. The list is emptied on enable, disable and ClearEvent.
 */
package client.module.impl.render;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;

import org.lwjgl.opengl.GL11;

import app.event.CancellableEvent;
import client.event.impl.world.ClearEvent;
import app.event.app2.hook.AttackEvent;
import app.events.RenderWorldEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.timing.GameAccess;
import app.timing.RotationUtil;
import client.util.Timer;
import app.blur.RenderUtil.ColorUtil;
import app.blur.RenderUtil;

@ModuleInfo(name = "HitBubbles", description = "Создаёт невероятно красивые порталы, которые улучшают вашу игру в кубики.", category = Category.Render)
public class HitBubblesModule extends Module2 {
    /**
     * Shared by the attack and render branches; entries are appended in hit order and removed once
     * expired.
     */
    private final List<HitBubble> bubbles = new ArrayList<>();
    private final ResourceLocation texture = new ResourceLocation("KwishClient/images/hitbubble.png");

    @Override
    protected void onEnable() {
        super.onEnable();

        // Starts each enable with no bubbles left over from an earlier session.
        bubbles.clear();
    }

    @Override
    protected void onDisable() {
        super.onDisable();

        bubbles.clear();
    }

    @Override
    public void onEvent(CancellableEvent event) {
        if (event instanceof ClearEvent) {
            bubbles.clear();
        }

        if (event instanceof AttackEvent e && e.entity instanceof LivingEntity livingEntity) {
            // Dead targets spawn nothing, so finishing blows produce no bubble.
            if (!livingEntity.isAlive()) {
                return;
            }

            // Lifetime handed to each bubble's Timer; progress is measured against it.
            long maxTime = 2000;

            ClientPlayerEntity player = mc.player;

            // Place the bubble between the player and the target, near eye height
            double distance = player.getDistance(livingEntity) - 1.2F + player.getWidth() / 2.0F;
            // Treats the x component of the rotations toward the target as a yaw in degrees; the
            // sin and cos pair turns it into a horizontal offset of length distance, e.g. a target
            // 4 blocks away with player width 0.6 gives 4 - 1.2 + 0.3 = 3.1.
            double yawRad = Math.toRadians(RotationUtil.getRotationsToEntity(livingEntity).x);
            double xOffset = -Math.sin(yawRad) * distance;
            double zOffset = Math.cos(yawRad) * distance;

            // Height is 90% of the player's eye height above the player's own feet, not the
            // target's.
            Vector3d particlePosition = new Vector3d(player.getPosX() + xOffset, player.getPosY() + player.getEyeHeight() * 0.9, player.getPosZ() + zOffset);

            // The index is the list size at insertion; since pruning shrinks the list, two bubbles
            // can share an index and therefore the same colour offset.
            bubbles.add(new HitBubble(bubbles.size(), particlePosition, maxTime));
        }

        if (event instanceof RenderWorldEvent e) {
            if (bubbles.isEmpty()) {
                return;
            }

            float maxScale = 1.0F;
            float alphaPC = 1.0F;
            int colorSpeed = 5;

            boolean bloom = true;

            MatrixStack matrixStack = e.getMatrixStack();

            // Pruned before drawing so the list does not keep growing; the second empty check
            // skips all state setup when everything just expired.
            bubbles.removeIf(HitBubble::isExpired);

            if (bubbles.isEmpty()) {
                return;
            }

            // All bubbles share one state setup and texture bind; the isAlive filter skips any
            // bubble that expired between pruning and drawing.
            renderWithTexture(() -> bubbles.stream().filter(HitBubble::isAlive).forEach(particle -> renderBubble(particle, matrixStack, maxScale, alphaPC, bloom)), matrixStack, texture);
        }
    }

    private void renderBubble(HitBubble particle, MatrixStack matrix, float maxScale, float alphaPC, boolean bloom) {
        int[] colors = getColors(particle, alphaPC * particle.timer.getAlpha());
        // The half-width grows with timer progress: with maxScale 1 and progress 0.5 the square
        // spans -0.5 to 0.5.
        float extendXY = maxScale * particle.timer.getProgress();

        renderParticle(particle, () -> {
            for (int i = 0; i < 2; i++) {
                RenderUtil.drawRect(matrix, -extendXY, -extendXY, extendXY, extendXY, colors[0], colors[1], colors[2], colors[3], bloom, true);
            }
        }, matrix);
    }

    private void renderWithTexture(Runnable render, MatrixStack matrix, ResourceLocation texture) {
        // Lighting is recorded so it is re-enabled afterwards only if it was on; the other toggles
        // are restored unconditionally in reverse order.
        boolean light = GL11.glIsEnabled(GL11.GL_LIGHTING);

        RenderSystem.pushMatrix();
        matrix.push();
        RenderSystem.enableBlend();
        RenderSystem.disableAlphaTest();
        // Depth writes are turned off so overlapping translucent bubbles do not hide one another.
        RenderSystem.depthMask(false);
        RenderSystem.disableCull();

        if (light) {
            RenderSystem.disableLighting();
        }

        GL11.glShadeModel(GL11.GL_SMOOTH);
        RenderUtil.bindTexture(texture);
        matrix.push();
        render.run();
        matrix.pop();
        GlStateManager.clearCurrentColor();
        GL11.glShadeModel(GL11.GL_FLAT);

        if (light) {
            RenderSystem.enableLighting();
        }

        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
        RenderSystem.enableAlphaTest();
        RenderSystem.disableBlend();
        matrix.pop();
        RenderSystem.popMatrix();
    }

    private int[] getColors(HitBubble particle, float alphaPC) {
        int[] colors = new int[4];
        // Each index shifts the four corner colours by 45; index 2 passes 90, 180, 270 and 360 to
        // ColorUtil.getColor.
        int indexAppend = particle.index * 45;
        colors[0] = ColorUtil.getColor(indexAppend, alphaPC);
        colors[1] = ColorUtil.getColor(90 + indexAppend, alphaPC);
        colors[2] = ColorUtil.getColor(180 + indexAppend, alphaPC);
        colors[3] = ColorUtil.getColor(270 + indexAppend, alphaPC);
        return colors;
    }

    private void renderParticle(HitBubble particle, Runnable render, MatrixStack matrix) {
        matrix.push();
        RenderUtil.translate(matrix, particle.position.getX(), particle.position.getY(), particle.position.getZ());
        // After moving to the stored world position, applies the camera orientation captured at
        // spawn, so the square faces where the camera pointed at hit time.
        matrix.rotate(particle.rotation);
        RenderUtil.bindTexture(texture);
        matrix.push();
        float rotatePC01 = particle.timer.getProgress();
        // Spins about local Z by -360 times progress, one full turn over the bubble's lifetime.
        matrix.rotate(Vector3f.ZP.rotationDegrees(rotatePC01 * -360));
        render.run();
        matrix.pop();
        matrix.pop();
    }

    private static class HitBubble {
        private final int index;
        private final Vector3d position;
        private final Timer timer;
        /**
         * Taken as a copy at construction, so later camera movement does not change this bubble's
         * facing.
         */
        private final Quaternion rotation = GameAccess.mc.getRenderManager().getCameraOrientation().copy();

        public HitBubble(int index, Vector3d pos, long maxTime) {
            this.index = index;
            this.position = pos;
            this.timer = Timer.create(maxTime);
        }

        public boolean isExpired() {
            // Expires when the timer's progress equals 1.0 or the player is more than 100 blocks
            // from the bubble.
            return timer.getProgress() == 1.0F || GameAccess.mc.player.getPositionVec().distanceTo(position) > 100;
        }

        public boolean isAlive() {
            return !isExpired();
        }
    }
}

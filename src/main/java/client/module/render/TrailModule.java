/*
 * Draws a colored trail behind the local player in one of two modes chosen by modeSetting. In mode
 * "Обычный", each 3D render event records the player's interpolated position with a timestamp and
 * drops points older than the length setting. It then draws a translucent ribbon and two edge
 * lines through the remaining points. In mode "Новый", update events spawn particles behind a
 * moving player and expire them by age or distance, and world render events step each particle's
 * bounce physics and draw it as a camera-facing textured glow. The length setting is a lifetime in
 * milliseconds for both modes.
 */
package client.module.render;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.AbstractButtonBlock;
import net.minecraft.block.AbstractPressurePlateBlock;
import net.minecraft.block.AirBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BushBlock;
import net.minecraft.block.CarpetBlock;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.block.LeverBlock;
import net.minecraft.block.TorchBlock;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.settings.PointOfView;
import net.minecraft.util.ResourceLocation;

import org.joml.Vector3d;
import org.lwjgl.opengl.GL11;

import app.config.ClientCore;
import app.event.CancellableEvent;
import app.event.app2.events.EventUpdate;
import app.RenderEvent;
import client.event.impl.world.ClearEvent;
import client.event.impl.world.ResetEvent;
import app.events.RenderWorldEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.clickgui.module.moduleinfo.app.BooleanValue;
import app.module.Events.app2.ModeSetting;
import app.timing.Stopwatch;
import client.util.Updatable;
import client.util.WorldUtil;
import app.render.draw.Animation;
import app.render.draw.Easing;
import app.blur.RenderUtil.ColorUtil;
import app.render.draw.DrawUtil;
import app.aim.target.MathUtil;
import app.blur.RenderUtil;

@ModuleInfo(
        name = "Trails",
        category = Category.Render
)
public class TrailModule extends Module2 {
    /**
     * Picks which branch of onEvent runs; the strings compared in onEvent and drawTrail must match
     * these option names exactly.
     */
    final ModeSetting modeSetting = new ModeSetting("Режим", "Обычный", "Обычный", "Новый");
    /**
     * Lifetime in milliseconds, from 500 to 3000 in steps of 100, used both for trail point expiry
     * and for particle expiry and fade-out.
     */
    private final app.clickgui.module.moduleinfo.app.SliderSetting lengthSetting = new app.clickgui.module.moduleinfo.app.SliderSetting("Длина", 1500.0F, 500.0F, 3000.0F, 100.0F);
    /**
     * When off and the camera is in first person, onEvent returns before any branch, so no points
     * are recorded and particles are neither spawned, expired nor drawn.
     */
    final BooleanValue showInFirstPerson = new BooleanValue("От первого лица?", false);
    private final ResourceLocation fireflyTexture = new ResourceLocation("KwishClient/images/firefly.png");
    private final ResourceLocation glowTexture = new ResourceLocation("KwishClient/images/firefly.png");
    /**
     * Particles for mode "Новый", in spawn order; rendering relies on this order to pair each
     * particle with the one spawned before it.
     */
    private final List<Particle> particles = new ArrayList<>();

    @Override
    protected void onEnable() {
        // Emptying the particle list here means a re-enabled module starts without leftover
        // particles.
        super.onEnable();
        particles.clear();
    }

    public TrailModule() {
        addSettings(modeSetting, lengthSetting, showInFirstPerson);
    }

    /**
     * Points for mode "Обычный", oldest first, since new points are appended at the end and expiry
     * removes by age.
     */
    public List<TrailPoint> trailPoints = new ArrayList<>();

    @Override
    public void onEvent(CancellableEvent event) {
        if (!showInFirstPerson.isOn() && mc.gameSettings.getPointOfView() == PointOfView.FIRST_PERSON) {
            return;
        }

        if (modeSetting.isMode("Обычный") && event instanceof RenderEvent render && render.isRender3D()) {
            long currentTime = System.currentTimeMillis();
            // Expires by age, e.g. with length 1500 a point created 1600 ms ago is removed while
            // one created 1400 ms ago stays.
            this.trailPoints.removeIf(p1 -> currentTime - p1.timestamp > this.lengthSetting.getValue().floatValue());
            // Recorded once per rendered frame, so point density follows frame rate rather than
            // tick rate.
            net.minecraft.util.math.vector.Vector3d playerPos = this.getInterpolatedPos(render.partialTicks);
            this.trailPoints.add(new TrailPoint(playerPos));
            RenderSystem.pushMatrix();
            RenderSystem.disableTexture();
            RenderSystem.enableBlend();
            RenderSystem.disableCull();
            RenderSystem.disableAlphaTest();
            RenderSystem.color4f(1.0F, 1.0F, 1.0F, 0.5F);
            BufferBuilder buffer = Tessellator.getInstance().getBuffer();
            // a ribbon from the feet up to the trail height
            buffer.begin(GL11.GL_QUAD_STRIP, DefaultVertexFormats.POSITION_COLOR);
            int index = 0;

            // Each point adds a top and a bottom vertex, so consecutive points form the quads of a
            // vertical ribbon.
            for(TrailPoint p : this.trailPoints) {
                // The packed color is unpacked below with shifts: bits 16–23 red, 8–15 green, 0–7
                // blue, each scaled to 0–1.
                int c = ColorUtil.getColor((float)(index * 2));
                float red = (float)(c >> 16 & 255) / 255.0F;
                float green = (float)(c >> 8 & 255) / 255.0F;
                float blue = (float)(c & 255) / 255.0F;
                // Alpha ramps from zero at the oldest point toward 0.7 at the newest, e.g. with 10
                // points the point at index 9 gets 0.63.
                float alpha = (float)index / (float)this.trailPoints.size() * 0.7F;
                float height;
                // The ribbon height: 1.0 in the light theme, otherwise taken from
                // the player.
                if(ClientCore.moduleManager.client.isLightTheme()) {
                    height = 1.0f;
                } else {
                    height = mc.player.getHeight();
                }
                // Vertices are placed relative to the camera position, which is how the buffer
                // expects world positions in this render pass.
                net.minecraft.util.math.vector.Vector3d pos = p.position.subtract(mc.getRenderManager().info.getProjectedView());
                buffer.pos(pos.x, pos.y + height, pos.z).color(red, green, blue, alpha).endVertex();
                buffer.pos(pos.x, pos.y, pos.z).color(red, green, blue, alpha).endVertex();
                ++index;
            }

            tessellator.draw();
            RenderSystem.lineWidth(2.0F);
            // Draws the top edge line and then the bottom edge line over the ribbon, both with a
            // line width of 2.
            this.drawTrail(this.trailPoints, true);
            this.drawTrail(this.trailPoints, false);
            // Restores the states disabled before the ribbon, in reverse order, and resets the
            // color to opaque white.
            RenderSystem.enableAlphaTest();
            RenderSystem.enableCull();
            RenderSystem.disableBlend();
            RenderSystem.enableTexture();
            RenderSystem.popMatrix();
            RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        }

        if (modeSetting.isMode("Новый")) {
            if (event instanceof EventUpdate) {
                ClientPlayerEntity player = mc.player;
                // Spawns only on ticks where the position changed, so a standing player leaves no
                // new particles.
                if (player.prevPosX != player.getPosX() || player.prevPosY != player.getPosY() || player.prevPosZ != player.getPosZ()) {
                    // spawn the particle half a body width behind the player
                    double distance = -(player.getWidth() / 2.0F);
                    double yawRad = Math.toRadians(mc.player.rotationYaw);
                    double xOffset = -Math.sin(yawRad) * distance;
                    double zOffset = Math.cos(yawRad) * distance;
                    // Starts at 40% of body height; velocity is the horizontal motion times a
                    // random factor from 1.5 to 2.5, scaled again by 0.01 in the constructor, and
                    // the index is the list size at spawn.
                    this.particles.add(new Particle(new Vector3d(player.getPosX() + xOffset, player.getPosY() + player.getHeight() * 0.4F, player.getPosZ() + zOffset), new Vector3d(player.motion.x, 0.0, player.motion.z).mul(1.5 + Math.random()), this.particles.size()));
                }

                this.particles.removeIf(particle1 -> particle1.getTimer().isElapsed(this.lengthSetting.getValue().intValue()));
                // Also drops particles 100 or more blocks from the player, whatever their age.
                this.particles.removeIf(particle1 -> particle1.position.distance(player.getPosX(), player.getPosY(), player.getPosZ()) >= 100.0);
            }

            if (event instanceof ResetEvent) {
                this.particles.clear();
            }

            if (event instanceof ClearEvent) {
                this.particles.clear();
            }

            if (event instanceof RenderWorldEvent e) {
                MatrixStack matrix = e.getMatrixStack();
                // Lighting is switched off only if it was on, and is switched back on at the end
                // only in that case.
                boolean light = GL11.glIsEnabled(GL11.GL_LIGHTING);
                RenderSystem.pushMatrix();
                matrix.push();
                RenderSystem.enableBlend();
                RenderSystem.disableAlphaTest();
                RenderSystem.depthMask(false);
                RenderSystem.disableCull();
                if (light) {
                    RenderSystem.disableLighting();
                }

                GL11.glShadeModel(GL11.GL_SMOOTH);
                // Source alpha times ONE for color makes overlapping particles add brightness.
                RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                float halfSize = 0.15F;
                matrix.push();
                if (!this.particles.isEmpty()) {
                    // Physics advances once per rendered frame here, not per tick, before any
                    // particle is drawn.
                    this.particles.forEach(Particle::update);

                    int index = 0;

                    for (Particle particle : this.particles) {
                        // fade in during the first 250 ms, fade out during the last 250 ms
                        if ((int)particle.getAnimation().getValue() != 128 && !particle.getTimer().isElapsed(250L)) {
                            particle.getAnimation().animate(128.0);
                        }

                        if ((int)particle.getAnimation().getValue() != 0 && particle.getTimer().isElapsed(this.lengthSetting.getValue().intValue() - 250)) {
                            particle.getAnimation().animate(0.0);
                        }

                        // Hue steps by 30 per spawn index, so consecutive particles differ in
                        // color; the animated value becomes the alpha.
                        int color = ColorUtil.withAlpha(ColorUtil.getHue(particle.getIndex() * 30), (int)particle.getAnimation().getValue());
                        // Fetches the particle spawned just before this one, with the index passed
                        // through clamp.
                        Particle prevParticle = this.particles.get((int)MathUtil.clamp(0.0, this.particles.size(), index - 1));
                        Vector3d prevPosition = prevParticle.getPosition();
                        float smooth = 0.1F;
                        // Blends the previous particle's position toward this one by the factor
                        // 0.1, which changes its stored position and pulls the chain together.
                        prevParticle.position.set(DrawUtil.interpolate(particle.position.x, prevPosition.x, smooth), DrawUtil.interpolate(particle.position.y, prevPosition.y, smooth), DrawUtil.interpolate(particle.position.z, prevPosition.z, smooth));
                        Vector3d vec = particle.getPosition();
                        float x = (float)vec.x;
                        float y = (float)vec.y;
                        float z1 = (float)vec.z;
                        matrix.push();
                        RenderUtil.translate(matrix, x, y, z1);
                        if(ClientCore.moduleManager.client.isLightTheme()) {
                            // The light theme draws particles at 55% size and shifts them 0.7 down
                            // in the scaled space.
                            matrix.scale(0.55F, 0.55F, 0.55F);
                            matrix.translate(0.0, -0.7, 0.0);
                        } else {
                            matrix.translate(0.0, 0.01, 0.0);
                        }

                        // face the camera
                        matrix.rotate(mc.getRenderManager().getCameraOrientation());
                        // additive blending for the glow
                        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
                        matrix.translate(0.0, halfSize / 2.0F, 0.0);
                        // Glow size grows with the gap to the previous particle, e.g. a gap of 0.1
                        // blocks gives 0.4, held between 0.25 and 1.0.
                        float bloomSize = (float)MathUtil.clamp(0.25, 1.0, particle.position.distance(prevPosition) * 4.0);
                        RenderUtil.bindTexture(this.glowTexture);
                        // Draws the larger glow quad first, then the smaller firefly quad on top,
                        // both with the same color.
                        RenderUtil.drawRect(matrix, -bloomSize, -bloomSize, bloomSize, bloomSize, color, color, color, color, true, true);
                        RenderUtil.bindTexture(this.fireflyTexture);
                        RenderUtil.drawRect(matrix, -halfSize, -halfSize, halfSize, halfSize, color, color, color, color, true, true);
                        // Back to standard alpha blending before the next particle.
                        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                        matrix.pop();
                        ++index;
                    }
                }

                matrix.pop();
                // Undoes the additive blend set before the loop; the pops below match the earlier
                // pushes so the stacks are left balanced.
                RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                GlStateManager.clearCurrentColor();
                GL11.glShadeModel(GL11.GL_FLAT);
                if (light) {
                    RenderSystem.enableLighting();
                }

                RenderSystem.enableCull();
                RenderSystem.depthMask(true);
                RenderSystem.enableAlphaTest();
                matrix.pop();
                RenderSystem.popMatrix();
            }
        }

    }

    /**
     * Blends the current and last-tick positions by partialTicks so points follow the player as
     * drawn between ticks.
     */
    private net.minecraft.util.math.vector.Vector3d getInterpolatedPos(float partialTicks) {
        return new net.minecraft.util.math.vector.Vector3d(DrawUtil.interpolate(mc.player.getPosX(), mc.player.lastTickPosX, partialTicks), DrawUtil.interpolate(mc.player.getPosY(), mc.player.lastTickPosY, partialTicks), DrawUtil.interpolate(mc.player.getPosZ(), mc.player.lastTickPosZ, partialTicks));
    }

    /**
     * Draws one line through all points, along their tops when withHeight is true and along their
     * bases otherwise.
     */
    private void drawTrail(List<TrailPoint> points, boolean withHeight) {
        if (this.modeSetting.isMode("Обычный")) {
            BufferBuilder buffer = Tessellator.getInstance().getBuffer();
            buffer.begin(GL11.GL_LINE_STRIP, DefaultVertexFormats.POSITION_COLOR);
            net.minecraft.util.math.vector.Vector3d projectedView = mc.getRenderManager().info.getProjectedView();
            int index = 0;

            for(TrailPoint p : points) {
                int c = ColorUtil.getColor((float)(index * 2));
                float red = (float)(c >> 16 & 255) / 255.0F;
                float green = (float)(c >> 8 & 255) / 255.0F;
                float blue = (float)(c & 255) / 255.0F;
                // Brighter than the ribbon: alpha is the position ratio times 1.5 capped at 1,
                // e.g. with 10 points index 5 gives 0.75 and index 8 gives 1.0.
                float alpha = (float)index / (float)points.size() * 1.5F;
                alpha = Math.min(alpha, 1.0F);
                net.minecraft.util.math.vector.Vector3d pos = p.position.subtract(projectedView);
                float height;
                if (ClientCore.moduleManager.client.isLightTheme()) {
                    height = 1.0f;
                } else {
                    height = mc.player.getHeight();
                }
                if (withHeight) {
                    buffer.pos(pos.x, pos.y + height, pos.z).color(red, green, blue, alpha).endVertex();
                } else {
                    buffer.pos(pos.x, pos.y, pos.z).color(red, green, blue, alpha).endVertex();
                }

                ++index;
            }

            tessellator.draw();
        }

    }

    /**
     * One glowing particle with its own age timer, 250 ms fade animation, position and velocity;
     * index fixes its hue.
     */
    private static class Particle implements Updatable {
        private final int index;
        private final Stopwatch timer;
        private final Animation animation;
        public final Vector3d position;
        private final Vector3d velocity;

        public Particle(Vector3d position, int index) {
            this.timer = Stopwatch.create();
            this.animation = new Animation(Easing.LINEAR, 250L);
            this.position = position;
            // Random velocity scaled by 0.01: x and z in [-0.0025, 0.0025), y in [0, 0.0025).
            this.velocity = new Vector3d((Math.random() * 0.5 - 0.25) * 0.01, Math.random() * 0.25 * 0.01, (Math.random() * 0.5 - 0.25) * 0.01);
            this.index = index;
            timer.reset();
        }

        public Particle(Vector3d position, Vector3d velocity, int index) {
            this.timer = Stopwatch.create();
            this.animation = new Animation(Easing.LINEAR, 250L);
            this.position = position;
            // Copies the given velocity at 1% of its size into a new vector, leaving the caller's
            // vector unchanged.
            this.velocity = new Vector3d(velocity.x * 0.01, velocity.y * 0.01, velocity.z * 0.01);
            this.index = index;
            timer.reset();
        }

        /**
         * Checks each axis on its own, looking at the block the particle would enter by moving
         * along that axis alone; order is z, then y, then x.
         */
        public void update() {
            // bounce off solid blocks on each axis
            Block block1 = WorldUtil.getBlock(this.position.x, this.position.y, this.position.z + this.velocity.z);
            if (this.isSolid(block1)) {
                // A side hit reverses z and keeps 80% of its speed.
                this.velocity.z *= -0.8;
            }

            Block block2 = WorldUtil.getBlock(this.position.x, this.position.y + this.velocity.y, this.position.z);
            if (this.isSolid(block2)) {
                // A floor or ceiling hit reverses vertical speed at 70% and slightly damps
                // horizontal speed.
                this.velocity.x *= 0.9990000128746033;
                this.velocity.z *= 0.9990000128746033;
                this.velocity.y *= -0.7;
            }

            Block block3 = WorldUtil.getBlock(this.position.x + this.velocity.x, this.position.y, this.position.z);
            if (this.isSolid(block3)) {
                this.velocity.x *= -0.8;
            }

            this.move();
        }

        private boolean isSolid(Block block) {
            // Treats any block as solid unless it is air, a bush, button, torch, lever, pressure
            // plate, carpet or flowing fluid block, so particles pass through those.
            return !(block instanceof AirBlock) && !(block instanceof BushBlock) && !(block instanceof AbstractButtonBlock) && !(block instanceof TorchBlock) && !(block instanceof LeverBlock) && !(block instanceof AbstractPressurePlateBlock) && !(block instanceof CarpetBlock) && !(block instanceof FlowingFluidBlock);
        }

        public void move() {
            this.position.x += this.velocity.x;
            this.position.y += this.velocity.y;
            this.position.z += this.velocity.z;
            // Horizontal speed is divided by a factor just below one each step, while vertical
            // speed is zeroed, so a vertical push lasts a single step.
            this.velocity.x /= 0.9999989867210388;
            this.velocity.y = 0.0;
            this.velocity.z /= 0.9999989867210388;
        }

        public int getIndex() {
            return this.index;
        }

        public Stopwatch getTimer() {
            return this.timer;
        }

        public Animation getAnimation() {
            return this.animation;
        }

        public Vector3d getPosition() {
            return this.position;
        }

        public Vector3d getVelocity() {
            return this.velocity;
        }
    }

    /**
     * A recorded trail position; timestamp is the creation time in milliseconds that expiry in
     * onEvent compares against.
     */
    class TrailPoint {
        public net.minecraft.util.math.vector.Vector3d position;
        public long timestamp;

        public TrailPoint(net.minecraft.util.math.vector.Vector3d pos) {
            this.position = pos;
            this.timestamp = System.currentTimeMillis();
        }
    }
}

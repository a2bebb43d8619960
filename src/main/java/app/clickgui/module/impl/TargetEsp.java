/*
 * Draws an animated marker around the entity the KillAura module is attacking, in the style picked
 * by the mode setting. Both event paths first copy the aura's target into the shared target field
 * and keep it after the aura loses it, releasing it only once their own fade animation has settled
 * at zero. "Пончик" and "Души" draw camera-facing glow sprites in world space on RenderWorldEvent,
 * faded by fadeAnim (0 to 1). "Нурик" projects the target onto the screen and draws a spinning
 * textured quad on the 2D RenderEvent, faded by scaleAnim (0 to 255).
 */
package app.clickgui.module.impl;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import net.elravan.shaders.ShaderPackState;

import org.joml.Vector2d;
import org.joml.Vector3d;
import org.lwjgl.opengl.GL11;

import app.Client;
import app.clickgui.module.Category;
import app.clickgui.ImageRenderer;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.module.Events.app2.ModeSetting;
import app.config.ClientCore;
import app.event.CancellableEvent;
import app.RenderEvent;
import app.events.RenderWorldEvent;
import app.timing.Stopwatch;
import anim.easing.internal.core.Direction;
import app.render.draw.Animation;
import app.render.draw.Easing;
import app.blur.RenderUtil.ColorUtil;
import app.timing.math.MathUtil;
import app.timing.math.VectorUtil;
import app.timing.misc.GlHelper;
import app.timing.misc.LerpUtil;
import app.timing.misc.NumberUtil;
import app.render.draw.DrawUtil;
import app.blur.RenderUtil;

import lombok.Getter;

@ModuleInfo(name = "TargetESP", category = Category.Combat)
public class TargetEsp extends Module2 {
    /**
     * Makes the "Души" pulse run forwards until the animation reports the forwards direction, then
     * keeps it running backwards; it is reset together with pulseAnim.
     */
    private boolean reversed;
    /**
     * Smoothed world position of the "Души" ring centre, kept across frames so the rings glide
     * after the target instead of following its exact position.
     */
    private float smoothX = 0f;
    private float smoothY = 0f;
    private float smoothZ = 0f;
    /**
     * Scales the ring radius in "Души" mode, so the rings grow out from the centre when a target
     * appears.
     */
    private final Animation alphaAnim = new Animation(Easing.EASE_OUT_CUBIC, 600L);
    anim.easing.internal.core.Animation pulseAnim = new app.clickgui.animation.easing.DecelerateAnimation(200, 0.2f);
    @Getter
    private final Stopwatch stopwatch = new Stopwatch();
    /**
     * Shared by both render paths and kept after the aura drops its target, so the fade-out can
     * still be drawn on the old entity.
     */
    public LivingEntity target = null;
    /**
     * Kept across frames and moved halfway toward the new projection each frame, which smooths the
     * 2D marker's motion.
     */
    private final Vector2d screenPos = new Vector2d();
    private final ResourceLocation targetTexture = new ResourceLocation("KwishClient/images/target.png");
    public final Animation fadeAnim = new Animation(Easing.EASE_OUT_CUBIC, 500L);
    public final Animation scaleAnim = new Animation(Easing.LINEAR, 500L);
    private final ResourceLocation glowCircle = new ResourceLocation("KwishClient/images/glow_circle.png");
    final ModeSetting mode = new ModeSetting("Мод Есп", "Нурик", "Нурик", "Души", "Пончик");

    public TargetEsp() {
        addSettings(mode);
    }
    @Override
    public void onEvent(CancellableEvent event) {
        if (event instanceof RenderWorldEvent e) {
            {
                // Only a non-null aura target replaces the stored one, so a lost target stays
                // drawn while the fade runs down.
                KillAura aura = ClientCore.moduleManager.aura;
                if (aura.target != null) {
                    target = aura.target;
                }
                // Releases the target only when the fade has finished and reached zero, so the
                // marker never vanishes in the middle of a fade.
                if(fadeAnim.isDone() && fadeAnim.getValue() == 0 && aura.target == null){
                    target = null;
                }
                if (mc.player == null || mc.world == null || target == null) {
                    return;
                }
                // Fades toward 1 while the aura has a target and toward 0 once it has none, even
                // though the stored target is still drawn.
                fadeAnim.animate(aura.target == null? 0.00: 1.00);

                if (mode.isMode("Пончик")){
                    MatrixStack matrix = e.getMatrixStack();
                    // Blends last tick's and the current position by partial ticks, so the effect
                    // moves smoothly between game ticks.
                    double x = MathUtil.interpolate(mc.getRenderPartialTicks(), target.lastTickPosX, target.getPosX());
                    double y = MathUtil.interpolate(mc.getRenderPartialTicks(), target.lastTickPosY, target.getPosY());
                    double z = MathUtil.interpolate(mc.getRenderPartialTicks(), target.lastTickPosZ, target.getPosZ());
                    final float size = 0.5f;
                    final float amplitude = 0.75f;
                    // Records whether lighting was on, so the end of this block turns it back on
                    // only in that case.
                    boolean light = GL11.glIsEnabled(GL11.GL_LIGHTING);
                    matrix.push();
                    RenderSystem.enableBlend();
                    RenderSystem.disableAlphaTest();
                    RenderSystem.depthMask(false);
                    RenderSystem.disableCull();
                    if (light) {
                        RenderSystem.disableLighting();
                    }
                    GL11.glShadeModel(GL11.GL_SMOOTH);
                    // Destination factor ONE makes blending additive, so overlapping glow sprites
                    // add up into brighter spots.
                    RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                    RenderUtil.bindTexture(glowCircle);
                    // v swings between 0 and 1 about every 3.1 seconds, so extend moves the ring
                    // between the feet and the top of the target, for example 0 to 1.8 for a
                    // target 1.8 tall.
                    double v = (Math.sin(System.currentTimeMillis() / 500.0) + 1) / 2;
                    double extend = target.getHeight() * v;
                    float off = 10f;
                    // Places 36 sprites, one every 10 degrees, on a circle of radius 0.75; xOff
                    // and zOff are each sprite's corner, its centre minus half the 0.5 size.
                    for (int i = 0; i < 360; i += 10) {
                        matrix.push();
                        DrawUtil.translate(matrix, x,y,z);
                        double angle = Math.toRadians(i);
                        double xOff = Math.cos(angle) * amplitude - (size / 2);
                        double zOff = Math.sin(angle) * amplitude - (size / 2);
                        matrix.push();
                        // face each sprite towards the camera around its own centre
                        matrix.translate(xOff + (size / 2), 0, zOff + (size / 2));
                        matrix.rotate(Vector3f.YP.rotationDegrees(mc.getRenderManager().info.getYaw()));
                        matrix.translate(-(xOff + (size / 2)), 0, -(zOff + (size / 2)));
                        // Tilts the sprite by the camera pitch about its own point at height
                        // extend, so it faces the camera from above and below as well.
                        matrix.translate(xOff, extend, zOff);
                        matrix.rotate(Vector3f.XP.rotationDegrees(mc.getRenderManager().info.getPitch()));
                        matrix.translate(-xOff, -extend, -zOff);
                        // Nine stacked copies, j from 1 to 9, with alpha fade*j/10*0.25, so at
                        // most 0.225 of the fade. Their vertical spacing scales with
                        // cos(extend)-0.5, which makes a trail whose direction changes as the ring
                        // moves; hue i*5 spreads the colours around the circle.
                        for (int j = 1; j < off; j++) {
                            int color = ColorUtil.getColor(i * 5, (float) (fadeAnim.getValue() * (j / off * 0.25F)));
                            RenderUtil.drawCircle(matrix, xOff, extend + (j * 0.1) * (-0.5 + Math.cos(extend)), zOff, size, size, color, color, color, color);
                        }
                        // Matches the inner push for this sprite; the next pop closes the
                        // translation to the target, and the outermost push is closed at the end
                        // of the block.
                        matrix.pop();
                        matrix.pop();
                    }
                    // Returns to normal alpha blending now that the additive glow is drawn.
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
                }
                if (mode.isMode("Души")) {
                    if (target == null) {
                        reversed = false;
                        pulseAnim = new app.clickgui.animation.easing.DecelerateAnimation(200, 0.2f);
                        pulseAnim.reset();
                        alphaAnim.animate(0);
                    } else {
                        alphaAnim.animate(1);
                    }
                    // The pulse direction is set on every frame: forwards until reversed flips,
                    // backwards after that.
                    if (!reversed) {
                        pulseAnim.setDirection(true);
                        if (pulseAnim.isDirection(Direction.FORWARDS))
                            reversed = true;
                    } else {
                        pulseAnim.setDirection(false);
                    }


                    if (target != null) {
                        double x = MathUtil.interpolate(mc.getRenderPartialTicks(), target.lastTickPosX, target.getPosX());
                        // Centres the rings at height/1.6 above the feet, about 1.125 for a
                        // 1.8-tall target.
                        double y = MathUtil.interpolate(mc.getRenderPartialTicks(), target.lastTickPosY, target.getPosY()) + target.getHeight() / 1.6f;
                        double z = MathUtil.interpolate(mc.getRenderPartialTicks(), target.lastTickPosZ, target.getPosZ());
                        // Each frame closes 20% of the gap to the target, so the rings ease in
                        // behind it.
                        smoothX = MathUtil.lerp(smoothX, (float) x, 0.2f);
                        smoothY = MathUtil.lerp(smoothY, (float) y, 0.2f);
                        smoothZ = MathUtil.lerp(smoothZ, (float) z, 0.2f);
                        // snap instead of sliding when the target jumps far away
                        if (Math.abs(smoothX - x) > 16 || Math.abs(smoothY - y) > 16 || Math.abs(smoothZ - z) > 16) {
                            smoothX = (float) x;
                            smoothY = (float) y;
                            smoothZ = (float) z;
                        }
                    }
                    // Turns every 1.5 seconds since client start, plus a small sine wobble;
                    // multiplied by 360 below this gives about 240 degrees per second.
                    float spin = (float) ((System.currentTimeMillis() - Client.startTime) / 1500F + Math.sin((System.currentTimeMillis() - Client.startTime) / 1500F) / 10f);

                    // The negated camera position; translating by it and then by the smoothed
                    // position gives coordinates relative to the camera.
                    double x = -mc.getRenderManager().info.getProjectedView().getX();
                    double y = -mc.getRenderManager().info.getProjectedView().getY();
                    double z = -mc.getRenderManager().info.getProjectedView().getZ();

                    MatrixStack stack = e.getMatrixStack();
                    // Halves the fade when no shader pack is active; the factor below then makes
                    // sprites larger at low fade.
                    float fade = (float) ((ShaderPackState.active ? 1f : 0.5f) * fadeAnim.getValue());
                    float ringHeight = 0f;
                    boolean evenRing = true;
                    // Three rings, each lifted 0.45 above the last. Each ring is a 90-degree arc
                    // of sprites 2 degrees apart, so 45 sprites per ring.
                    for (int i = 0; i < 3; i++) {
                        for (float angle = spin * 360f; angle < spin * 360f + 90f; angle += 2f) {
                            float size = angle;
                            float endAngle = spin * 360f + 90f;
                            size = MathUtil.clampAngle(size,spin * 360f - 45f ,endAngle);
                            float radius = 0.6f * alphaAnim.getAlpha().floatValue();
                            double radians = Math.toRadians(angle);
                            double offsetY = ringHeight + Math.sin(radians * 1.2f) * 0.1f;
                            int baseColor1 = ColorUtil.withAlpha(ColorUtil.getHue(0), (int) (fadeAnim.getValue() * 255));
                            int baseColor2 = ColorUtil.withAlpha(ColorUtil.getHue(90), (int) (fadeAnim.getValue() * 255));
                            stack.push();
                            stack.translate(x, y, z);
                            stack.translate(smoothX, smoothY, smoothZ);
                            // Rotating by the camera rotation makes every sprite face the viewer.
                            stack.rotate(mc.getRenderManager().info.getRotation());
                            RenderSystem.depthMask(false);
                            // Odd and even rings use different base factors, 0.15 and 0.25, so the
                            // rings alternate between smaller and larger sprites.
                            size = (!evenRing ? 0.25f : 0.15f) * (Math.max(evenRing ? 0.25f : 0.15f, evenRing ? size : (1.0f - -(0.4f - size)) / 2.0f) + 0.45f);
                            // The size is then multiplied in place by 2+(0.5-fade)*2, which gives
                            // 2 at fade 0.5 and 1 at fade 1. The halved value centres the sprite
                            // on its point on the ring.
                            ImageRenderer.drawImage(stack, new ResourceLocation("KwishClient/images/circ.png"),
                                    (Math.cos(radians) * radius) - ((size *=(2f + (0.5f - fade) * 2f)) / 2f),
                                    offsetY - 0.7,
                                    (Math.sin(radians) * radius) - (size / 2f),
                                    size, size,
                                    baseColor1, baseColor2, baseColor2, baseColor1);
                            // Restores the depth test and depth writes after each sprite, so later
                            // drawing is depth-tested again.
                            GL11.glEnable(GL11.GL_DEPTH_TEST);
                            RenderSystem.depthMask(true);
                            stack.pop();
                        }
                        // Makes the next ring turn the other way, 1.25 times faster; spin is
                        // worked out again on every frame, so this only affects the rings within
                        // this frame.
                        spin *= -1.25f;
                        evenRing = !evenRing;
                        ringHeight += 0.45f;
                    }
                }
            }
        }
        if (event instanceof RenderEvent e && e.isRender2D()){
            {
                KillAura aura = ClientCore.moduleManager.aura;
                if (aura.target != null) {
                    target = aura.target;
                }
                // The same release rule as the world path, driven by scaleAnim.
                if(scaleAnim.isDone() && scaleAnim.getValue() == 0 && aura.target == null){
                    target = null;
                }
                if (mc.player == null || mc.world == null || target == null) {
                    return;
                }
                // The target value is 255, so the animated value doubles as an 8-bit alpha.
                scaleAnim.animate(aura.target == null ? 0 : 255);
                if(mode.isMode("Нурик")){
                    int alpha = (int) scaleAnim.getValue();
                    float alphaPC = alpha / 255.0F;
                    if (target != null) {
                        Vector3d interpolatedPosition = RenderUtil.interpolate(target, mc.getRenderPartialTicks());

                        double x = interpolatedPosition.x;
                        double y = interpolatedPosition.y;
                        double z = interpolatedPosition.z;

                        // screen position of the marker, null when it is off screen
                        Vector2d marker = RenderUtil.project(x, y + (target.getEyeHeight() + 0.4f) * 0.5f, z);

                        // Returning here ends the event handling for this frame, with no marker
                        // drawn.
                        if (marker == null) {
                            return;
                        }

                        // A factor of 0 for a dead target leaves screenPos where it was, freezing
                        // the marker in place.
                        screenPos.lerp(marker, target.isAlive() ? 0.5d : 0.0d);
                        final float size = 100;
                        // angle pulses between 0 and 90 degrees. For scale, (sin+1)/2*1.1 runs
                        // from 0 to 1.1 but is clamped to at least 0.9, so it stays at 0.9 for
                        // most of the low half of the cycle.
                        double angle = (float) (NumberUtil.clamp(0D, 90D, (Math.sin(System.currentTimeMillis() / 500.0) + 1) / 2 * 90D));
                        double scale = (float) (NumberUtil.clamp(0.9D, 1.1D, (Math.sin(System.currentTimeMillis() / 500.0) + 1) / 2 * 1.10D));
                        double rotate = (float) (NumberUtil.clamp(0D, 360D, (Math.sin(System.currentTimeMillis() / 350.0) + 1) / 2 * 360.D));
                        GlStateManager.pushMatrix();
                        // Moves the origin to the marker, scales about it, then moves back shifted
                        // by half the size, which centres the 100-pixel quad on the marker.
                        GL11.glTranslatef((float) screenPos.x, (float) screenPos.y, 0F);
                        GL11.glScaled(scale, scale, 1.0F);
                        // shrink the marker with distance relative to the aura range
                        double sc = (NumberUtil.clamp(0.75D, 1D, 1D - (VectorUtil.getVectorTo(target).length() / aura.range.getValue().doubleValue())));
                        sc = LerpUtil.lerp(scale, sc, 0.5D).doubleValue();
                        GL11.glScaled(sc, sc, sc);
                        GL11.glTranslatef((float) -screenPos.x - size / 2, (float) -screenPos.y, 0F);
                        int color1 = ColorUtil.getColor(0, alphaPC);
                        int color2 = ColorUtil.getColor(90, alphaPC);
                        int color3 = ColorUtil.getColor(180, alphaPC);
                        int color4 = ColorUtil.getColor(360, alphaPC);
                        // Rotates about the quad's centre by 90-angle+rotate degrees, which mixes
                        // the slow pulse with the faster spin.
                        GlHelper.rotate((float) screenPos.x + size / 2, (float) screenPos.y, (float) (45 - (angle - 45) + rotate));
                        GlStateManager.enableBlend();
                        // Additive blending, as in the world glow.
                        GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
                        mc.getTextureManager().bindTexture(targetTexture);
                        // Skips drawing once the fade-out has reached zero alpha, while the GL
                        // state above is still set up and then restored.
                        if (alpha != 0) {
                            DrawUtil.drawQuad(e.getMatrixStack(), (float) screenPos.x, (float) (screenPos.y - size / 2), (float) (screenPos.x + size), (float) (screenPos.y + size / 2), color1, color2, color3, color4, true, true);
                        }
                        GlStateManager.disableBlend();
                        GlHelper.unbind();
                        GlStateManager.popMatrix();
                    }
                }
            }
        }
    }
}

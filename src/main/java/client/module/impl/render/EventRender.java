/*
 * Draws a pulsing, theme-colored ring-shaped band around the player on world render events while
 * the main-hand item is one of two specific items. handleEvent filters for RenderWorldEvent and
 * passes it to renderRadius. renderRadius sets up GL state, builds a single quad strip, draws it
 * and then restores the state it changed.
 */
package client.module.impl.render;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.item.Item;
import net.minecraft.item.Items;

import org.lwjgl.opengl.GL11;

import app.config.ClientCore;
import app.event.CancellableEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.timing.Globals;
import net.minecraft.util.math.MathHelper;
import app.events.RenderWorldEvent;
import app.blur.RenderUtil.ColorUtil;

@ModuleInfo(name = "FuntimeRadius", category = Category.Render)
public class EventRender extends Module2 {

    @Override
    public void handleEvent(CancellableEvent event) {
        // Every other event type is ignored.
        if (event instanceof RenderWorldEvent) {
            RenderWorldEvent renderEvent = (RenderWorldEvent) event;
            renderRadius(renderEvent);
        }
    }

    // Draws a theme-colored ring of radius 10 around the player while one of two specific items is held.
    public void renderRadius(RenderWorldEvent renderEvent) {
        Item item = mc.player.getHeldItemMainhand().getItem();
        // These early returns happen before any GL state is touched, so the restore block at the
        // end never runs without its matching setup.
        if (item == null) return;
        boolean itemCheck = (mc.player.getHeldItemMainhand().getItem() == Items.nC
                || mc.player.getHeldItemMainhand().getItem() == Items.mL);
        if (!itemCheck) return;
        Tessellator tessellator = Tessellator.getInstance();
        BufferBuilder builder = tessellator.getBuffer();
        // With depth testing off here and depth writes off below, the band shows through blocks
        // and does not hide anything drawn after it.
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glAlphaFunc(GL11.GL_GREATER, 0);
        // Blending is only toggled when no shader pack is active; the restore step checks the same
        // flag, so the enable and the disable stay paired.
        if (!net.elravan.shaders.ShaderPackState.active) GlStateManager.enableBlend();
        // Blending with GL_ONE is additive, so the band brightens whatever lies behind it.
        GlStateManager.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        RenderSystem.disableAlphaTest();
        RenderSystem.depthMask(false);
        builder.begin(GL11.GL_QUAD_STRIP, DefaultVertexFormats.POSITION_COLOR);
        // Vertical wobble of the top edge: the sine of milliseconds/200, divided by 3, ranges from
        // -1/3 to 1/3 and repeats about every 1257 ms.
        float height = (float) Math.sin(System.currentTimeMillis() / 200.0f) / 3.0f;
        int segments = 360;
        // The loop's i++ together with the i += 2 below moves i by 3 degrees per pass (0, 3, ...,
        // 360). That gives 121 passes and 242 vertices, and the last pair at 360 and 361 degrees
        // closes the ring.
        for (int i = 0; i <= segments; i++) {
            // This inner loop runs exactly once, so vb is always 0.
            for (int vb = 0; vb < 1; vb++) {
                MatrixStack stack = renderEvent.getMatrixStack();
                double ix = -mc.getRenderManager().info.getProjectedView().getX();
                double iy = -mc.getRenderManager().info.getProjectedView().getY();
                double iz = -mc.getRenderManager().info.getProjectedView().getZ();
                stack.push();
                // Translating by the negated camera position turns absolute world coordinates into
                // camera-relative ones; the push/pop pair keeps translations from piling up across
                // passes.
                stack.translate(ix, iy, iz);
                double rad = Math.toRadians(i + vb);
                double radius = 10;
                double sin = Math.sin(rad) * radius;
                double cos = Math.cos(rad) * radius;
                ClientPlayerEntity player = mc.player;
                // Blending the last-tick and current positions by the partial tick keeps the band
                // from jittering between game ticks.
                double x2 = MathHelper.lerp(mc.getRenderPartialTicks(), player.lastTickPosX, player.getPosX());
                double y2 = MathHelper.lerp(mc.getRenderPartialTicks(), player.lastTickPosY - player.kr, player.getPosY() - player.kr);
                double z2 = MathHelper.lerp(mc.getRenderPartialTicks(), player.lastTickPosZ, player.getPosZ());
                float[] colors = ColorUtil.getColorSet(ClientCore.colorPresets.getStyle().getColor(i));
                // Color components in 0..1 are scaled to 0..255; for example, 0.5 becomes 127
                // after truncation.
                int r = (int) (colors[0] * 255);
                int g = (int) (colors[1] * 255);
                int b = (int) (colors[2] * 255);
                builder.pos(stack.getLast().getMatrix(), (float) (x2 + cos), (float) (y2), (float) (z2 + sin)).color(r, g, b, 255).endVertex();
                sin = Math.sin(Math.toRadians(vb + i + 1)) * radius;
                cos = Math.cos(Math.toRadians(vb + i + 1)) * radius;
                colors = ColorUtil.getColorSet(ClientCore.colorPresets.getStyle().getColor(i + 1));
                r = (int) (colors[0] * 255);
                g = (int) (colors[1] * 255);
                b = (int) (colors[2] * 255);
                // The top vertex sits one degree ahead of the bottom vertex and 0.5 plus the
                // wobble above it, so the strip forms a slanted band.
                builder.pos(stack.getLast().getMatrix(), (float) (x2 + cos), (float) (y2 + 0.5 + height), (float) (z2 + sin)).color(r, g, b, 255).endVertex();
                i += 2;
                stack.pop();
            }
        }
        tessellator.draw();
        // This restores the state changed above: alpha threshold back to 0.1, flat shading, and
        // depth writes on.
        RenderSystem.enableAlphaTest();
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_CULL_FACE);
        if (!net.elravan.shaders.ShaderPackState.active) RenderSystem.disableBlend();
        RenderSystem.defaultBlendFunc();
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
        GL11.glShadeModel(GL11.GL_FLAT);
        RenderSystem.depthMask(true);
    }

    /**
     * Sized once, at class initialization, from the window's dimensions at that moment.
     */
    public static net.minecraft.client.shader.Framebuffer framebuffer = new net.minecraft.client.shader.Framebuffer(Globals.window.getScreenWidth(), Globals.window.getScreenHeight(), false);


}

package app.blur;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;

import org.joml.Vector2d;
import org.joml.Vector3d;
import org.lwjgl.opengl.GL11;

import app.render.draw.DrawUtil;
import app.timing.GameAccess;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Hit tests and small render helpers. RenderUtil.RectRenderer and RenderUtil.ColorUtil are the shape
 * renderer and the colour helpers under the names the GUI uses.
 */
public class RenderUtil implements GameAccess {

    public static boolean isHovered(double mouseX, double mouseY, double x, double y, double width, double height) {
        // All edges are inclusive. For example, x 10 with width 20 accepts 10 through 30.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    public static int withAlpha(int color, int alpha) {
        return Color2.withAlpha(color, alpha);
    }

    public static float lerp(float current, float target, float speed) {
        return DrawUtil.lerp(current, target, speed);
    }

    /**
     * Scales what follows by scale around (x, y).
     */
    public static void translate(float x, float y, double scale) {
        // Applied in reverse order: move (x, y) to the origin, scale, then move it back, so (x, y)
        // stays in place.
        GlStateManager.translatef(x, y, 0);
        GlStateManager.scalef((float) scale, (float) scale, 1);
        GlStateManager.translatef(-x, -y, 0);
    }

    /** Moves the stack to the world position, relative to the camera. */
    public static void translate(MatrixStack stack, double x, double y, double z) {
        DrawUtil.translate(stack, x, y, z);
    }

    /** The world-pass quad (DrawUtil.drawQuad) under the names the Trails and HitBubbles modules use. */
    public static void drawRect(MatrixStack stack, float x1, float y1, float x2, float y2, int c1, int c2, int c3, int c4, boolean blend, boolean textured) {
        DrawUtil.drawQuad(stack, x1, y1, x2, y2, c1, c2, c3, c4, textured, blend);
    }

    public static void bindTexture(ResourceLocation texture) {
        mc.getTextureManager().bindTexture(texture);
    }

    /**
     * The bound texture (a circle sprite) on the w by h quad at (x, y, z) of the stack, one colour
     * per corner: top left, bottom left, bottom right, top right.
     */
    public static void drawCircle(MatrixStack stack, double x, double y, double z, double w, double h, int c1, int c2, int c3, int c4) {
        // The format is position, colour, then texture, and each vertex call below sends its
        // elements in that order.
        BufferBuilder buffer = Tessellator.getInstance().getBuffer();
        buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_COLOR_TEX);
        // Texture corners (0,0), (0,1), (1,1) and (1,0) match top left, bottom left, bottom right
        // and top right.
        vertex(buffer, stack, x, y, z, c1, 0, 0);
        vertex(buffer, stack, x, y + h, z, c2, 0, 1);
        vertex(buffer, stack, x + w, y + h, z, c3, 1, 1);
        vertex(buffer, stack, x + w, y, z, c4, 1, 0);
        Tessellator.getInstance().draw();
    }

    private static void vertex(BufferBuilder buffer, MatrixStack stack, double x, double y, double z, int color, float u, float v) {
        // The stack's current matrix moves the vertex, so the quad follows any earlier transforms
        // on that stack.
        buffer.pos(stack.getLast().getMatrix(), (float) x, (float) y, (float) z);
        // The colour is sent as r, g, b, a bytes, and >>> keeps alpha in 0..255.
        buffer.color(color >> 16 & 255, color >> 8 & 255, color & 255, color >>> 24).tex(u, v).endVertex();
    }

    /** The entity's position between the last tick and this one. */
    public static Vector3d interpolate(Entity entity, float partialTicks) {
        return new Vector3d(DrawUtil.interpolate(entity.getPosX(), entity.lastTickPosX, partialTicks), DrawUtil.interpolate(entity.getPosY(), entity.lastTickPosY, partialTicks),
                DrawUtil.interpolate(entity.getPosZ(), entity.lastTickPosZ, partialTicks));
    }

    /**
     * Where the world position shows on the screen, in GUI coordinates, through the camera (70
     * degrees of vertical field of view); null when it is behind the camera.
     */
    public static Vector2d project(double x, double y, double z) {
        ActiveRenderInfo camera = mc.gameRenderer.getActiveRenderInfo();
        double yaw = Math.toRadians(camera.getYaw()), pitch = Math.toRadians(camera.getPitch());
        double dx = x - camera.getProjectedView().x, dy = y - camera.getProjectedView().y, dz = z - camera.getProjectedView().z;
        // depth is the distance along the look direction. The y term is subtracted because a
        // positive pitch looks down.
        double depth = -Math.sin(yaw) * Math.cos(pitch) * dx - Math.sin(pitch) * dy + Math.cos(yaw) * Math.cos(pitch) * dz;
        // Points at or behind the camera plane would flip over or divide by zero, so they give
        // null.
        if (depth <= 0)
            return null;
        double right = -Math.cos(yaw) * dx - Math.sin(yaw) * dz;
        double up = -Math.sin(yaw) * Math.sin(pitch) * dx + Math.cos(pitch) * dy + Math.cos(yaw) * Math.sin(pitch) * dz;
        // Half the screen height over tan(35), divided by depth. At height 540 and depth 10, scale
        // is 270 / 0.700 / 10, about 38.6 GUI pixels per block. The field of view is fixed here.
        double scale = window.getScaledHeight() / 2.0 / Math.tan(Math.toRadians(35)) / depth;
        // Screen y grows downward, so up is subtracted from the centre.
        return new Vector2d(window.getScaledWidth() / 2.0 + right * scale, window.getScaledHeight() / 2.0 - up * scale);
    }

    /**
     * Empty subclasses, so the inherited static methods can be called under these names.
     */
    public static class RectRenderer extends app.blur.RectRenderer {
    }

    public static class ColorUtil extends Color2 {
    }
}

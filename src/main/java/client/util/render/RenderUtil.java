package client.util.render;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import org.lwjgl.opengl.GL11;

import app.timing.ActionHandler;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Quads in the world pass, placed by the matrix stack.
 */
public class RenderUtil implements ActionHandler {

    /**
     * Moves to a world position, seen from the camera.
     */
    public static void translate(MatrixStack matrix, double x, double y, double z) {
        Vector3d camera = mc.getRenderManager().info.getProjectedView();
        matrix.translate(x - camera.x, y - camera.y, z - camera.z);
    }

    public static void bindTexture(ResourceLocation texture) {
        mc.getTextureManager().bindTexture(texture);
    }

    /**
     * A quad from (x1, y1) to (x2, y2) with a colour per corner: c1 at (x1, y1), c2 at (x1, y2), c3
     * at (x2, y2), c4 at (x2, y1). Bloom adds its colour to what is behind it; texture maps the bound
     * texture over it.
     */
    public static void drawRect(MatrixStack matrix, float x1, float y1, float x2, float y2, int c1, int c2, int c3, int c4, boolean bloom, boolean texture) {
        Matrix4f last = matrix.getLast().getMatrix();
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, bloom ? GL11.GL_ONE : GL11.GL_ONE_MINUS_SRC_ALPHA);
        if (texture)
            RenderSystem.enableTexture();
        else
            RenderSystem.disableTexture();
        buffer.begin(GL11.GL_QUADS, texture ? DefaultVertexFormats.POSITION_COLOR_TEX : DefaultVertexFormats.POSITION_COLOR);
        buffer.pos(last, x1, y1, 0).color(c1 >> 16 & 255, c1 >> 8 & 255, c1 & 255, c1 >>> 24).tex(0, 0).endVertex();
        buffer.pos(last, x1, y2, 0).color(c2 >> 16 & 255, c2 >> 8 & 255, c2 & 255, c2 >>> 24).tex(0, 1).endVertex();
        buffer.pos(last, x2, y2, 0).color(c3 >> 16 & 255, c3 >> 8 & 255, c3 & 255, c3 >>> 24).tex(1, 1).endVertex();
        buffer.pos(last, x2, y1, 0).color(c4 >> 16 & 255, c4 >> 8 & 255, c4 & 255, c4 >>> 24).tex(1, 0).endVertex();
        tessellator.draw();
    }

    public static void drawGradientRect(MatrixStack matrix, float x1, float y1, float x2, float y2, int c1, int c2, int c3, int c4, boolean bloom, boolean texture) {
        drawRect(matrix, x1, y1, x2, y2, c1, c2, c3, c4, bloom, texture);
    }
}

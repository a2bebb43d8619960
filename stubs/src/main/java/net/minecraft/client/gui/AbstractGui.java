/* Stand-in for the game (Minecraft 1.16.5): GUI drawing helpers; fill and blit draw GL quads in the current projection. */
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.util.IReorderingProcessor;
import net.minecraft.util.text.ITextComponent;
import org.lwjgl.opengl.GL11;

public abstract class AbstractGui {
    /**
     * The matrix stack is ignored and reversed corners are not swapped, unlike the game, which
     * applies the stack and orders the corners.
     */
    public static void fill(MatrixStack matrixStack, int minX, int minY, int maxX, int maxY, int color) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4ub((byte) (color >> 16), (byte) (color >> 8), (byte) color, (byte) (color >>> 24));
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex2f(minX, maxY);
        GL11.glVertex2f(maxX, maxY);
        GL11.glVertex2f(maxX, minY);
        GL11.glVertex2f(minX, minY);
        GL11.glEnd();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /** Draws the region (u, v, uWidth, vHeight) of the bound texture (textureWidth x textureHeight) into width x height at (x, y). */
    public static void blit(MatrixStack matrixStack, int x, int y, int width, int height, float uOffset, float vOffset, int uWidth, int vHeight,
            int textureWidth, int textureHeight) {
        float u0 = uOffset / textureWidth, u1 = (uOffset + uWidth) / textureWidth;
        float v0 = vOffset / textureHeight, v1 = (vOffset + vHeight) / textureHeight;
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u0, v1);
        GL11.glVertex2f(x, y + height);
        GL11.glTexCoord2f(u1, v1);
        GL11.glVertex2f(x + width, y + height);
        GL11.glTexCoord2f(u1, v0);
        GL11.glVertex2f(x + width, y);
        GL11.glTexCoord2f(u0, v0);
        GL11.glVertex2f(x, y);
        GL11.glEnd();
    }

    public static void drawCenteredString(MatrixStack matrixStack, FontRenderer font, ITextComponent text, int x, int y, int color) {
        String s = text.getString();
        font.drawString(matrixStack, s, (float) (x - font.getStringWidth(s) / 2), (float) y, color);
    }

    /** Draws a wrapped line centred on x. */
    public static void drawCenteredString(MatrixStack matrixStack, FontRenderer font, IReorderingProcessor text, int x, int y, int color) {
        String s = text.getString();
        font.drawString(matrixStack, s, (float) (x - font.getStringWidth(s) / 2), (float) y, color);
    }
}

/* Stand-in for the game (Minecraft 1.16.5): GUI drawing helpers; fill draws a GL quad in the current projection. */
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.util.IReorderingProcessor;
import net.minecraft.util.text.ITextComponent;
import org.lwjgl.opengl.GL11;

public abstract class AbstractGui {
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

    public static void drawCenteredString(MatrixStack matrixStack, FontRenderer font, ITextComponent text, int x, int y, int color) {
        String s = text.getString();
        font.drawString(matrixStack, s, (float) (x - font.getStringWidth(s) / 2), (float) y, color);
    }

    /** Draws a wrapped line centred on x (drawCenteredString). */
    public static void 吉普賽人操了我的雞巴(MatrixStack matrixStack, FontRenderer font, IReorderingProcessor text, int x, int y, int color) {
        String s = text.getString();
        font.drawString(matrixStack, s, (float) (x - font.getStringWidth(s) / 2), (float) y, color);
    }
}

/* Stand-in for the game (Minecraft 1.16.5): the game font, six pixels a character; the stand-in measures text but draws no glyphs. */
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.util.IReorderingProcessor;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.text.ITextComponent;

public class FontRenderer {
    public final int FONT_HEIGHT = 9;

    public int getStringWidth(String text) {
        return text.length() * 6;
    }

    public int drawString(MatrixStack matrixStack, String text, float x, float y, int color) {
        return (int) x + getStringWidth(text);
    }

    public int renderString(ITextComponent text, float x, float y, int color, boolean dropShadow, Matrix4f matrix, IRenderTypeBuffer buffer,
            boolean transparentIn, int colorBackground, int packedLight) {
        return (int) x + getStringWidth(text.getString());
    }

    public int renderString(IReorderingProcessor text, float x, float y, int color, boolean dropShadow, Matrix4f matrix, IRenderTypeBuffer buffer,
            boolean transparentIn, int colorBackground, int packedLight) {
        return (int) x + getStringWidth(text.getString());
    }
}

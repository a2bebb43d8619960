/* Stand-in for the game (Minecraft 1.16.5): the game font, six pixels a character; the stand-in measures and wraps text but draws no glyphs. */
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.util.IReorderingProcessor;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.text.ITextComponent;

/**
 * The render methods use only x and the text; color, shadow, matrix, buffer and light are ignored.
 */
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

    /** Splits the text at spaces into lines no wider than maxWidth. */
    public List<IReorderingProcessor> trimStringToWidth(ITextComponent text, int maxWidth) {
        List<IReorderingProcessor> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : text.getString().split(" ")) {
            // A word wider than maxWidth stays whole on its line here, whereas the game breaks it.
            if (line.length() > 0 && getStringWidth(line + " " + word) > maxWidth) {
                lines.add(IReorderingProcessor.fromString(line.toString()));
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " " : "").append(word);
        }
        lines.add(IReorderingProcessor.fromString(line.toString()));
        return lines;
    }
}

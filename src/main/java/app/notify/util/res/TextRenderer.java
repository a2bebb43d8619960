package app.notify.util.res;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

import app.blur.Color2;

/**
 * Draws text with a TrueType font from assets/minecraft/KwishClient/fonts/. Glyphs are drawn at the
 * font size into textures of 256 characters each, made on first use, and shown at half scale, so
 * size 14 text is about 8 GUI pixels tall, as the callers' layouts expect. A
 * section sign and a colour code (0-9, a-f) changes the colour, and r resets it. Sizes and positions
 * are in GUI pixels.
 */
public class TextRenderer {
    private static final Map<String, Font> FILES = new HashMap<>();
    private static final String CODES = "0123456789abcdef";
    private final Font font;
    private final FontMetrics metrics;
    private final Map<Integer, int[]> pages = new HashMap<>();
    private final Map<Character, int[]> glyphs = new HashMap<>();

    private TextRenderer(Font font) {
        this.font = font;
        this.metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);
    }

    public static TextRenderer create(String file, float size, boolean bold, boolean antiAlias, boolean fractionalMetrics) throws Exception {
        Font base = FILES.get(file);
        if (base == null) {
            try (InputStream in = TextRenderer.class.getResourceAsStream("/assets/minecraft/KwishClient/fonts/" + file)) {
                base = Font.createFont(Font.TRUETYPE_FONT, in);
            }
            FILES.put(file, base);
        }
        return new TextRenderer(base.deriveFont(bold ? Font.BOLD : Font.PLAIN, size));
    }

    public float getStringWidth(String text) {
        return metrics.stringWidth(strip(text)) / 2f;
    }

    public float getHeight() {
        return (metrics.getAscent() + metrics.getDescent()) / 2f;
    }

    /**
     * Draws the text at (x, y) and gives the x where it ends.
     */
    public float drawString(MatrixStack stack, String text, double x, double y, int color) {
        GL11.glPushMatrix();
        if (stack != null) {
            FloatBuffer matrix = BufferUtils.createFloatBuffer(16);
            stack.getLast().getMatrix().write(matrix);
            GL11.glMultMatrixf(matrix);
        }
        GL11.glTranslated(x, y, 0);
        GL11.glScalef(0.5f, 0.5f, 1);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        int alpha = (color >>> 24) == 0 ? 255 : color >>> 24;
        int current = color;
        float pen = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '§' && i + 1 < text.length()) {
                int code = CODES.indexOf(Character.toLowerCase(text.charAt(++i)));
                current = code >= 0 ? Color2.withAlpha(new java.awt.Color(colorOf(code)).getRGB(), alpha) : Character.toLowerCase(text.charAt(i)) == 'r' ? color : current;
                continue;
            }
            int[] glyph = glyph(c);
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, page(c >> 8));
            GL11.glColor4ub((byte) (current >> 16), (byte) (current >> 8), (byte) current, (byte) alpha);
            float u = glyph[0] / 1024f, v = glyph[1] / 1024f, uw = glyph[2] / 1024f, vh = glyph[3] / 1024f;
            GL11.glBegin(GL11.GL_QUADS);
            GL11.glTexCoord2f(u, v);
            GL11.glVertex2f(pen, 0);
            GL11.glTexCoord2f(u, v + vh);
            GL11.glVertex2f(pen, glyph[3]);
            GL11.glTexCoord2f(u + uw, v + vh);
            GL11.glVertex2f(pen + glyph[2], glyph[3]);
            GL11.glTexCoord2f(u + uw, v);
            GL11.glVertex2f(pen + glyph[2], 0);
            GL11.glEnd();
            pen += metrics.charWidth(c);
        }
        GL11.glColor4f(1, 1, 1, 1);
        GL11.glPopMatrix();
        return (float) x + pen / 2;
    }

    /**
     * Draws a text component: its own text in its colour (or the given one), then its siblings.
     */
    public float drawString(MatrixStack stack, ITextComponent text, double x, double y, int color) {
        int own = text.getStyle().getColor() == null ? color : Color2.withAlpha(text.getStyle().getColor().getColor(), (color >>> 24) == 0 ? 255 : color >>> 24);
        float end = (float) x;
        if (text instanceof StringTextComponent plain) {
            end = drawString(stack, plain.getText(), x, y, own);
            for (ITextComponent sibling : text.getSiblings())
                end = drawString(stack, sibling, end, y, color);
            return end;
        }
        return drawString(stack, text.getString(), x, y, own);
    }

    private static int colorOf(int code) {
        int dark = (code >> 3 & 1) * 85;
        int rgb = ((code >> 2 & 1) * 170 + dark) << 16 | ((code >> 1 & 1) * 170 + dark) << 8 | (code & 1) * 170 + dark;
        return code == 6 ? 0xFFAA00 : rgb;
    }

    private static String strip(String text) {
        return text.replaceAll("§.", "");
    }

    private int[] glyph(char c) {
        page(c >> 8);
        return glyphs.get(c);
    }

    /**
     * The texture holding the 256 characters from page * 256, drawn on first use.
     */
    private int page(int page) {
        int[] made = pages.get(page);
        if (made != null)
            return made[0];
        int cell = metrics.getMaxAdvance() > 0 ? Math.min(64, metrics.getMaxAdvance() + 4) : 64;
        int cellHeight = Math.min(64, metrics.getHeight() + 4);
        BufferedImage image = new BufferedImage(1024, 1024, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setFont(font);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(java.awt.Color.WHITE);
        for (int i = 0; i < 256; i++) {
            char c = (char) (page * 256 + i);
            int gx = i % 16 * cell, gy = i / 16 * cellHeight;
            g.drawString(String.valueOf(c), gx, gy + metrics.getAscent());
            glyphs.put(c, new int[] {gx, gy, Math.min(cell, metrics.charWidth(c) + 2), metrics.getHeight()});
        }
        g.dispose();
        ByteBuffer pixels = BufferUtils.createByteBuffer(1024 * 1024 * 4);
        for (int y = 0; y < 1024; y++) {
            for (int x = 0; x < 1024; x++) {
                int argb = image.getRGB(x, y);
                pixels.put((byte) 255).put((byte) 255).put((byte) 255).put((byte) (argb >>> 24));
            }
        }
        pixels.flip();
        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, 1024, 1024, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        pages.put(page, new int[] {id});
        return id;
    }

    // Drawing under the other names the callers use.

    public float drawString(String text, double x, double y, int color) {
        return drawString(null, text, x, y, color);
    }

    public float drawStringShadow(MatrixStack stack, String text, double x, double y, int color) {
        drawString(stack, text, x + 0.5, y + 0.5, Color2.withAlpha(0, (color >>> 24) / 2));
        return drawString(stack, text, x, y, color);
    }

    public float drawStringWithShadow(MatrixStack stack, String text, double x, double y, int color) {
        return drawStringShadow(stack, text, x, y, color);
    }

    public float drawStringWithShadow(MatrixStack stack, ITextComponent text, double x, double y, int color) {
        drawString(stack, text.getString(), x + 0.5, y + 0.5, Color2.withAlpha(0, (color >>> 24) / 2));
        return drawString(stack, text, x, y, color);
    }

    public float drawStringShadow(MatrixStack stack, ITextComponent text, double x, double y, int color) {
        return drawStringWithShadow(stack, text, x, y, color);
    }

    public float drawCenteredString(MatrixStack stack, String text, double x, double y, int color) {
        return drawString(stack, text, x - getStringWidth(text) / 2, y, color);
    }

    public float drawCenteredString(MatrixStack stack, ITextComponent text, double x, double y, int color) {
        return drawString(stack, text, x - getStringWidth(text.getString()) / 2, y, color);
    }

    public float drawStringRight(MatrixStack stack, String text, double x, double y, int color) {
        return drawString(stack, text, x - getStringWidth(text), y, color);
    }

    public float drawText(MatrixStack stack, ITextComponent text, double x, double y, int color) {
        return drawString(stack, text, x, y, color);
    }

    public float drawText(MatrixStack stack, String text, double x, double y, int color) {
        return drawString(stack, text, x, y, color);
    }

    /**
     * Each character coloured along the four colours in turn.
     */
    public float drawText(MatrixStack stack, String text, double x, double y, int color1, int color2, int color3, int color4) {
        int[] colors = {color1, color2, color3, color4};
        double pen = x;
        for (int i = 0; i < text.length(); i++) {
            float position = text.length() > 1 ? i * 3f / (text.length() - 1) : 0;
            int from = Math.min(2, (int) position);
            pen = drawString(stack, String.valueOf(text.charAt(i)), pen, y, Color2.interpolate(colors[from], colors[from + 1], position - from));
        }
        return (float) pen;
    }
}

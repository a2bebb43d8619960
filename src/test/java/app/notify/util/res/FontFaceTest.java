/*
 * Checks a FontFace font: getFont returns the same renderer for a size, measured width ignores §
 * formatting codes, drawString returns the x where the text ends, and plain and TextUtil gradient
 * colours reach the screen, read back through lit().
 */
package app.notify.util.res;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.GlTestContext;
import app.util.TextUtil;

class FontFaceTest {
    @Test
    void drawsMeasuredTextInItsColours() {
        GlTestContext.open();
        TextRenderer font = FontFace.MNTSB.getFont(20);
        assertSame(font, FontFace.MNTSB.getFont(20));
        float width = font.getStringWidth("Привет");
        assertTrue(width > 20 && font.getHeight() > 8 && font.getHeight() < 15, width + " " + font.getHeight());
        // The §c and §r codes change only the colour, so the width equals that of the plain word.
        assertEquals(width, font.getStringWidth("§cПр§rивет"));

        float end = font.drawString(new MatrixStack(), "■■■■", 10, 10, 0xFF00FF00);
        assertEquals(10 + font.getStringWidth("■■■■"), end, 0.01);
        assertEquals(0x00FF00, lit(10, 10, (int) end, 30));

        font.drawString(new MatrixStack(), TextUtil.gradient("■■■■■■", 0xFFFF0000, 0xFF0000FF), 10, 40, -1);
        // The first glyph, between x 10 and 14, keeps the gradient's red start.
        assertEquals(0xFF0000, lit(10, 40, 14, 60) & 0xFF0000);
        // Spans the sixth glyph, from the end of five glyphs to the end of six, where the gradient
        // has reached blue.
        int right = lit((int) (10 + font.getStringWidth("■■■■■")), 40, (int) (10 + font.getStringWidth("■■■■■■")), 60);
        assertEquals(0x0000FF, right & 0x0000FF);
        assertEquals(0, right & 0xFF0000);
    }

    /** The brightest pixel in the area. */
    private static int lit(int x1, int y1, int x2, int y2) {
        int best = 0;
        for (int x = x1; x < x2; x++)
            for (int y = y1; y < y2; y++) {
                int p = GlTestContext.pixel(x, y);
                // Brightest means most set bits, so a pure channel such as 0x00FF00 beats dimmer
                // edge pixels; on a tie the earlier pixel stays.
                if (Integer.bitCount(p) > Integer.bitCount(best))
                    best = p;
            }
        return best;
    }
}

/*
 * Draws into a GL test context that is opened before each test, then reads pixels back as RGB. The
 * tests check rounded corners, corner-colour blending, shadow falloff and how the scissor stack
 * nests.
 */
package app.blur;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import app.GlTestContext;

class RectRendererTest {
    @BeforeEach
    void open() {
        GlTestContext.open();
    }

    @Test
    void roundedRectsBlendTheirCornerColoursAndGlowAround() {
        // The box covers 10..110 by 10..60 with radius 10. The red colours fall on the left and
        // the blue ones on the right, and (11, 11) lies in the cut corner.
        RectRenderer.drawRoundedRect(10, 10, 100, 50, 10, 0xFFFF0000, 0xFFFF0000, 0xFF0000FF, 0xFF0000FF);
        assertEquals(0, GlTestContext.pixel(11, 11), "rounded corner");
        assertTrue(GlTestContext.pixel(14, 35) >> 16 > 200, "red on the left");
        assertTrue((GlTestContext.pixel(105, 35) & 255) > 200, "blue on the right");

        // The glow is drawn around a box that starts at x = 150. At 2 px outside it is brighter
        // than at 8 px outside, and at 11 px outside it is past the radius, so the pixel reads 0.
        RectRenderer.drawShadow(150, 10, 50, 50, 10, 0xFFFFFFFF);
        int near = GlTestContext.pixel(148, 35) & 255, far = GlTestContext.pixel(142, 35) & 255;
        assertTrue(near > far && far > 0, near + " " + far);
        assertEquals(0, GlTestContext.pixel(139, 35));
    }

    @Test
    void scissorClipsToItsAreaAndPopRestoresTheOuterOne() {
        GlStateStack.push();
        GlStateStack.scissor(0, 0, 50, 50);
        GlStateStack.push();
        GlStateStack.scissor(20, 20, 10, 10);
        // The inner 10×10 scissor is popped before drawing, so only the outer 50×50 area clips.
        // (40, 40) turns white, and (60, 60) stays empty until the outer pop removes the clip.
        GlStateStack.pop();
        RectRenderer.drawRect(0, 0, 100, 100, -1);
        GlStateStack.pop();
        assertEquals(0xFFFFFF, GlTestContext.pixel(40, 40));
        assertEquals(0, GlTestContext.pixel(60, 60));
        RectRenderer.drawRect(0, 0, 100, 100, -1);
        assertEquals(0xFFFFFF, GlTestContext.pixel(60, 60));
    }
}

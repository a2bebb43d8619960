/*
 * Draws a thin white bar, blurs the screen, clears it and draws a mask rectangle through
 * runWithGlState, then checks that the blurred bar shows only inside that mask.
 */
package app.render.blur;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import app.GlTestContext;
import app.blur.RectRenderer;

class BlurRendererTest {
    @Test
    void blurSpreadsTheScreenAndIsDrawnOnlyInsideTheMask() {
        GlTestContext.open();
        // A 2 pixel wide white bar at x 100, the full 480 pixels high.
        RectRenderer.drawRect(100, 0, 2, 480, 0xFFFFFFFF);
        BlurRenderer.INSTANCE.blur(2, 3);
        GlTestContext.clear();
        BlurRenderer.INSTANCE.runWithGlState(() -> RectRenderer.drawRect(0, 0, 300, 100, -1));

        int near = GlTestContext.pixel(104, 50), centre = GlTestContext.pixel(100, 50);
        // Four pixels from the bar the blue byte must be lit, yet dimmer than at the bar itself.
        assertTrue((near & 255) > 0 && (near & 255) < (centre & 255), Integer.toHexString(near) + " " + Integer.toHexString(centre));
        assertEquals(0, GlTestContext.pixel(120, 50), "too far for the blur");
        assertEquals(0, GlTestContext.pixel(100, 200), "outside the mask");
    }
}

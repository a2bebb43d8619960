/*
 * Checks DrawUtil's outline and rounded rectangle at a GUI scale of 2 by reading screen pixels,
 * then its frame-rate-dependent lerp helpers and colour blending with Minecraft.debugFPS set by
 * hand.
 */
package app.render.draw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.GlTestContext;
import net.minecraft.client.Minecraft;

class DrawUtilTest {
    @BeforeEach
    void open() {
        GlTestContext.open();
    }

    @Test
    void scaledOutlineDrawsFourHalfPixelEdgesAndLeavesTheInsideEmpty() {
        GlTestContext.open(2);
        DrawUtil.drawScaledOutline(new MatrixStack(), 20, 20, 60, 50, 0xFFFFFFFF);
        // At scale 2 the corners (20, 20) and (60, 50) land at screen 40 and 120 across and 40 and
        // 100 down; each edge is one screen pixel, half a scaled unit.
        assertEquals(0xFFFFFF, GlTestContext.pixel(39, 70), "left");
        assertEquals(0xFFFFFF, GlTestContext.pixel(80, 39), "top");
        assertEquals(0xFFFFFF, GlTestContext.pixel(120, 70), "right");
        assertEquals(0xFFFFFF, GlTestContext.pixel(80, 99), "bottom");
        assertEquals(0x000000, GlTestContext.pixel(80, 70), "inside");
    }

    @Test
    void roundedRectIsOutlinedAlongItsTopEdgeNotInside() {
        GlTestContext.open(2);
        DrawUtil.drawRoundedRect(new MatrixStack(), 100, 100, 40, 30, 4, new Color(255, 0, 0, 128));
        // Screen (240, 230) is GUI (120, 115), well inside the rectangle.
        int inside = GlTestContext.pixel(240, 230);
        // Red at alpha 128 over black gives a red byte near 0x80.
        assertTrue((inside >> 16) > 0x60 && (inside >> 16) < 0xA0, "half red");
        assertEquals(inside, GlTestContext.pixel(240, 220), "no edge inside the rectangle");
        // Screen y 198 is GUI 99, just above the top edge at 100.
        assertTrue((GlTestContext.pixel(240, 198) >> 16) > 0x60, "edge on the top");
    }

    @Test
    void mathFollowsTheFrameRateAndBlendsChannels() {
        Minecraft.debugFPS = 0;
        // At 0 FPS lerp jumps straight to the target.
        assertEquals(20f, DrawUtil.lerp(10, 20, 5));
        Minecraft.debugFPS = 60;
        // At 60 FPS a factor of 6 covers 1 of the 10 units: 10 to 11.
        assertEquals(11f, DrawUtil.lerp(10, 20, 6), 1e-4);
        assertEquals(10.5f, DrawUtil.lerpScaled(10, 20, 3), 1e-4);
        Minecraft.debugFPS = 0;
        // Goes a quarter of the way from 10 towards 20: 10 + 10 × 0.25 = 12.5.
        assertEquals(12.5, DrawUtil.interpolate(20, 10, 0.25));
        // Half of 0x00 to 0xFF gives 0x7F in each channel, the .5 dropped; alpha stays 0xFF.
        assertEquals(0xFF7F7F7F, DrawUtil.blendColors(0xFF000000, 0xFFFFFFFF, 0.5f));
    }
}

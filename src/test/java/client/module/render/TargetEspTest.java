/*
 * The first test renders a frame to learn the colour of the hand at one pixel, then enables
 * TargetEsp in the "Цветной" mode. It checks that the hand pixel changes and that each of its
 * three channels only gets darker, while a pixel beside the hand stays the sky colour. In third
 * person, where the hand is not drawn, the same pixel must be sky. The second test calls
 * setSaturation directly and checks that it leaves the modelview matrix and the current matrix
 * mode as they were.
 */
package client.module.render;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import app.GlTestContext;
import app.TestClient;
import app.TestWorld;
import app.module.Events.app2.ModeSetting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.settings.PointOfView;

class TargetEspTest {
    private final Minecraft mc = Minecraft.getInstance();

    @Test
    void colouredModeTintsTheHandOnlyInFirstPersonAndLeavesTheRestOfTheWindow() {
        TestClient.start();
        // A frame rendered before enabling the module gives the untinted hand colour to compare
        // with.
        Main.frame(mc, 0);
        int hand = GlTestContext.pixel(675, 400);
        TargetEsp glassHand = TestWorld.enable(TargetEsp.class);
        ((ModeSetting) glassHand.getSettings().get(0)).setMode("Цветной");

        Main.frame(mc, 0);
        // the start's sky
        int sky = 0x78A6FF, tinted = GlTestContext.pixel(675, 400);
        assertEquals(sky, GlTestContext.pixel(500, 400), "beside the hand the world stays");
        assertNotEquals(hand, tinted);
        // Compares the channels one at a time, with shifts 0, 8 and 16 for blue, green and red,
        // because a darker whole int would not prove that each channel shrank.
        for (int shift = 0; shift < 24; shift += 8)
            assertTrue((tinted >> shift & 255) <= (hand >> shift & 255), "the tint only takes colour away");

        mc.gameSettings.setPointOfView(PointOfView.THIRD_PERSON_BACK);
        Main.frame(mc, 0);
        // In third person the pixel must drop straight back to the sky, so the tint is applied
        // only where the hand is drawn, not over the whole window.
        assertEquals(sky, GlTestContext.pixel(675, 400));
    }

    @Test
    void saturationLeavesTheTransformMatrixAsItWas() {
        // Opens only a GL context, without starting the client, because setSaturation is called
        // with no game state at all.
        GlTestContext.open();
        float[] before = new float[16], after = new float[16];
        GL11.glGetFloatv(GL11.GL_MODELVIEW_MATRIX, before);
        TargetEsp.setSaturation(0.5f);
        GL11.glGetFloatv(GL11.GL_MODELVIEW_MATRIX, after);
        assertArrayEquals(before, after);
        // setSaturation may change the matrix mode internally, but it must set it back to
        // MODELVIEW.
        assertEquals(GL11.GL_MODELVIEW, GL11.glGetInteger(GL11.GL_MATRIX_MODE));
    }
}

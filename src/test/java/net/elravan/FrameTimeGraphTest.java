package net.elravan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;
import gl.Pixels;

class FrameTimeGraphTest {
    @Test
    void drawsFrameBarsAndTheirScaleAtTheBottomLeft() throws InterruptedException {
        Pixels.clear();
        Minecraft mc = Minecraft.getInstance();
        mc.getMainWindow().setSize(Pixels.WIDTH, Pixels.HEIGHT);
        mc.getMainWindow().setGuiScale(2);
        mc.gameSettings.showDebugInfo = true;
        mc.gameSettings.showLagometer = true;
        // Each sleep makes a recorded frame at least 25 ms long, which at 0.2 ms per pixel is 125
        // pixels, above the row checked at 100.
        for (int frame = 0; frame < 4; ++frame) {
            FrameTimeGraph.updateFrameTimes();
            Thread.sleep(25L);
        }
        mc.gameSettings.showDebugInfo = false;
        FrameTimeGraph.updateFrameTimes();

        // The game's GUI projection at scale 2.
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        // The scaled size is 427 x 240 at scale 2. Depth runs from -1000 to -3000, which is why
        // the modelview moves back 2000.
        GL11.glOrtho(0.0D, mc.getMainWindow().getScaledWidth(), mc.getMainWindow().getScaledHeight(), 0.0D, 1000.0D, 3000.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
        FrameTimeGraph.renderFrameTimeGraph(new MatrixStack(), 2);

        // Pixels.at counts rows from the top, so this is the bottom row, 479.
        int bottom = Pixels.HEIGHT - 1;
        // Three frames of at least 25 ms, one pixel per slot and 0.2 ms per pixel.
        for (int slot = 0; slot < 3; ++slot) {
            assertNotEquals(0, Pixels.at(slot, bottom - 100), "frame bar " + slot);
        }
        assertEquals(0, Pixels.at(3, bottom - 100));
        // The 30 fps line, 166 pixels up, spans the 512 slots.
        assertNotEquals(0, Pixels.at(300, Pixels.HEIGHT - 166));
        // x 600 is past the 512 slots, so the line has ended before it.
        assertEquals(0, Pixels.at(600, Pixels.HEIGHT - 166));
        // The MB/s box sits right of the graph at the bottom.
        assertNotEquals(0, Pixels.at(550, bottom - 6));
    }
}

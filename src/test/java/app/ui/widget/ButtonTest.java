/*
 * Checks the widget Button and Slider: the button draws a light grey fill and runs its action only
 * for a click inside its box, and the slider follows a drag, keeps its value after release and
 * fills part of its track.
 */
package app.ui.widget;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.GlTestContext;
import app.TestClient;

class ButtonTest {

    @Test
    void drawsAndRunsItsActionOnAClickInside() {
        TestClient.start();
        int[] runs = {0};
        Button button = new Button(100, 100, 60, 16, "Go", () -> runs[0]++);
        button.render(new MatrixStack(), 0, 0);
        assertEquals(Color.lightGray.getRGB() & 0xFFFFFF, GlTestContext.pixel(104, 104));
        // x 170 is right of the button, which spans x 100 to 160.
        button.onClick(170, 105);
        assertEquals(0, runs[0]);
        button.onClick(130, 105);
        assertEquals(1, runs[0]);
    }

    @Test
    void sliderFollowsADragInWholeStepsAndFillsItsTrack() {
        TestClient.start();
        Slider slider = new Slider(100, 100, 100, 12, 1, 10, "Level");
        slider.onClick(150, 109);
        slider.render(new MatrixStack(), 152, 109);
        // After release the move to 190 must not change the value, so it stays "5".
        slider.onRelease();
        slider.render(new MatrixStack(), 190, 109);
        assertEquals("5", slider.input.get());
        GlTestContext.clear();
        slider.render(new MatrixStack(), 0, 0);
        assertEquals(0, GlTestContext.pixel(130, 110));
        assertEquals(Color.LIGHT_GRAY.getRGB() & 0xFFFFFF, GlTestContext.pixel(170, 110));
    }
}

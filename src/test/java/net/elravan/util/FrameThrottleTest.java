/*
 * Tests that FrameThrottle.shouldUpdate returns true for a name once every given number of
 * rendered frames, starting with the first frame.
 */
package net.elravan.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;

class FrameThrottleTest {
    @Test
    void trueEveryIntervalFramesPerName() {
        List<Integer> updates = new ArrayList<>();
        for (int frame = 0; frame < 12; ++frame) {
            // Each rendered frame counts toward the interval, so with 5 frames, 0, 5 and 10 report
            // true.
            Minecraft.getInstance().worldRenderer.updateCameraAndRender();
            if (FrameThrottle.shouldUpdate("sky", 5)) {
                updates.add(frame);
            }
        }
        assertEquals(List.of(0, 5, 10), updates);
    }
}

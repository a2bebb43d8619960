/*
 * Tests ValueFader, which eases a value up toward a target over a fade time and drops straight
 * down when the target falls.
 */
package net.elravan.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ValueFaderTest {
    @Test
    void easesTowardsTheTargetWithinTheFadeTime() throws InterruptedException {
        // The arguments are start, target, elapsed time and fade time; a tenth of the way through,
        // the value is already about 3.725, so most of the rise comes early.
        assertEquals(3.725F, ValueFader.fadeValue(0.0F, 10.0F, 0.1F, 1.0F), 0.01F);
        assertEquals(10.0F, ValueFader.fadeValue(0.0F, 10.0F, 1.5F, 1.0F), "past the fade time");
        assertEquals(0.0F, ValueFader.fadeValue(0.0F, 10.0F, -0.1F, 1.0F), "clock stepped back");

        ValueFader fader = new ValueFader(0.0F, 10.0F, 0.0F);
        Thread.sleep(20L);
        float up = fader.update(1.0F);
        assertTrue(up > 0.0F && up < 0.1F, "slow rise: " + up);
        Thread.sleep(5L);
        assertEquals(0.0F, fader.update(0.0F), "falls at once");
    }
}

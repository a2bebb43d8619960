/*
 * Checks that DelayTimer's isTimeUp and hasElapsed(0) both count from the moment setDelay is
 * called, so both are false at once and turn true together after the 100 ms delay.
 */
package app.timing;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DelayTimerTest {
    @Test
    void aDelayRunsOutOnTheClockResetUses() throws InterruptedException {
        DelayTimer timer = new DelayTimer();
        timer.setDelay(100);
        assertFalse(timer.isTimeUp());
        assertFalse(timer.hasElapsed(0));
        Thread.sleep(150);
        assertTrue(timer.isTimeUp());
        assertTrue(timer.hasElapsed(0));
    }
}

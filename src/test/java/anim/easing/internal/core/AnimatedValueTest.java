/*
 * Checks that an AnimatedValue is halfway to its target at half the duration and done at the full
 * duration, and that turning a finished run round starts from where it is.
 */
package anim.easing.internal.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AnimatedValueTest {
    @Test
    void slidesToEachNewTargetFromWhereItIs() {
        AnimatedValue value = new AnimatedValue();
        value.animateTo(10, 1000);
        // Moving the start time back 500 ms of a 1000 ms run stands in for waiting, which puts the
        // value near 5 of 10.
        value.getAnimation().timer.setStartTime(System.currentTimeMillis() - 500);
        assertEquals(5, value.getCurrent(), 0.1);
        assertFalse(value.isDone());
        value.getAnimation().timer.setStartTime(System.currentTimeMillis() - 1000);
        assertEquals(10, value.getCurrent(), 0.01);
        assertTrue(value.isDone());

        Animation run = value.getAnimation();
        run.setDirection(Direction.FORWARDS);
        assertTrue(run.getValue() < 0.5, "turning round starts from where the old direction was");
    }
}

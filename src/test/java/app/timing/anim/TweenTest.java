/*
 * Checks Tween: update() returns true while a run is under way and false once it is over, leaving
 * the value exactly on the target, and a cubic curve can replace the default easing.
 */
package app.timing.anim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import app.curve.Vector2;
import app.curve.impl.CubicCurveImpl;

class TweenTest {
    @Test
    void tweensAlongTheEasingOrCurveAndSnapsToTheTarget() {
        Tween tween = new Tween();
        assertTrue(tween.isFinished());
        tween.to(10, 1).setStartTime(System.currentTimeMillis() - 250);
        assertTrue(tween.update());
        // 250 ms into a one second run from 0 to 10, the value is about 2.5, a quarter of the way.
        assertEquals(2.5, tween.getValue(), 0.1);
        tween.setStartTime(System.currentTimeMillis() - 1000);
        assertFalse(tween.update());
        assertEquals(10, tween.getValue());

        tween.to(20, 1, new CubicCurveImpl.Builder().control1(new Vector2(0.42, 0)).control2(new Vector2(0.58, 1)).build())
                .setStartTime(System.currentTimeMillis() - 500);
        tween.update();
        // The curve with controls (0.42, 0) and (0.58, 1) is symmetric, so half way in time from
        // 10 to 20 gives about 15.
        assertEquals(15, tween.getValue(), 0.2);
        // With the last argument true, asking again for the current target returns the running
        // tween.
        assertEquals(tween, tween.to(20, 1, true), "safe mode keeps a run to the same target");
        assertEquals(20, tween.getTo());
    }
}

/*
 * Checks each easing animation class over a 1000 ms run toward 10, by backdating its timer and
 * reading getValue.
 */
package app.clickgui.animation.easing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import anim.easing.internal.core.Direction;

class EasingTest {
    /** The value a run of 1000 ms has reached after elapsed ms. */
    private static double at(anim.easing.internal.core.Animation animation, long elapsed) {
        // Moving the start time back by elapsed makes getValue read as if that many ms had passed.
        animation.timer.setStartTime(System.currentTimeMillis() - elapsed);
        return animation.getValue();
    }

    @Test
    void eachEasingShapesItsRunOnTheSharedBase() {
        assertEquals(5, at(new SmoothStepAnimation(1000, 10), 500), 0.1);
        // At half time it is 7.5, three quarters of the way. Past 1000 ms it holds exactly 10, and
        // run backwards the same point reads 10 − 7.5 = 2.5.
        assertEquals(7.5, at(new DecelerateAnimation(1000, 10), 500), 0.1);
        assertEquals(10, at(new DecelerateAnimation(1000, 10), 2000));
        assertEquals(2.5, at(new DecelerateAnimation(1000, 10, Direction.BACKWARDS), 500), 0.1);
        // always reversed: backwards it plays the ease from the end down
        assertEquals(at(new OvershootAnimation(1000, 10, 1.5f), 750), at(new OvershootAnimation(1000, 10, 1.5f, Direction.BACKWARDS), 250), 0.1);
        assertTrue(at(new OvershootAnimation(1000, 10, 1.5f), 700) > 10, "back easing overshoots");
        assertTrue(at(new ElasticAnimation(1000, 10, 3, 1, false), 150) > 10, "elastic easing overshoots");
        // At 990 ms the elastic ease has settled to within 0.1 of 10.
        assertEquals(10, at(new ElasticAnimation(1000, 10, 3, 1, false), 990), 0.1);
    }
}

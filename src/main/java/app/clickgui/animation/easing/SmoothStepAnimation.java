/*
 * Supplies the smoothstep curve to the shared Animation base, which eases in and out with zero
 * slope at both ends of the duration.
 */
package app.clickgui.animation.easing;

import anim.easing.internal.core.Animation;
import anim.easing.internal.core.Direction;

public class SmoothStepAnimation extends Animation {
    public SmoothStepAnimation(int ms, double endPoint) {
        super(ms, endPoint);
    }

    public SmoothStepAnimation(int ms, double endPoint, Direction direction) {
        super(ms, endPoint, direction);
    }

    // Smoothstep curve: 3x^2 - 2x^3
    @Override
    protected double ease(double x) {
        double x1 = x / duration;
        // For example, x1 = 0.25 gives 0.15625; the curve is symmetric, so x1 = 0.5 gives 0.5 and
        // x1 = 0.75 gives 0.84375.
        return -2 * Math.pow(x1, 3) + 3 * Math.pow(x1, 2);
    }
}

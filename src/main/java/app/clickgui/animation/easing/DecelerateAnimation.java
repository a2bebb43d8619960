/*
 * Supplies a quadratic ease-out curve to the shared Animation base, which passes elapsed time to
 * ease; for example, half the duration gives x1 = 0.5 and returns 0.75.
 */
package app.clickgui.animation.easing;

import anim.easing.internal.core.Direction;

public class DecelerateAnimation extends anim.easing.internal.core.Animation {
    public DecelerateAnimation(int ms, double endPoint) {
        super(ms, endPoint);
    }

    public DecelerateAnimation(int ms, double endPoint, Direction direction) {
        super(ms, endPoint, direction);
    }

    // Quadratic ease-out
    @Override
    protected double ease(double x) {
        double x1 = x / duration;
        return 1 - (x1 - 1) * (x1 - 1);
    }
}

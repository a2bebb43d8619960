/*
 * Gives the shared Animation base a back ease-out that rises past 1 and then settles at 1, with
 * easeAmount setting how far it overshoots. It also overrides isReversed so that it always returns
 * true.
 */
package app.clickgui.animation.easing;

import anim.easing.internal.core.Animation;
import anim.easing.internal.core.Direction;

public class OvershootAnimation extends Animation {

    private final float easeAmount;

    public OvershootAnimation(int ms, double endPoint, float easeAmount) {
        super(ms, endPoint);
        this.easeAmount = easeAmount;
    }

    public OvershootAnimation(int ms, double endPoint, float easeAmount, Direction direction) {
        super(ms, endPoint, direction);
        this.easeAmount = easeAmount;
    }

    @Override
    protected boolean isReversed() {
        return true;
    }

    // Back easing that overshoots by easeAmount, clamped so it never goes below zero
    @Override
    protected double ease(double x) {
        double x1 = x / duration;
        // With easeAmount 1.7, shrink is 2.7: x1 = 0 gives 1 - 2.7 + 1.7 = 0, x1 = 0.7 gives about
        // 1.08 and x1 = 1 gives 1.
        float shrink = easeAmount + 1;
        return Math.max(0, 1 + shrink * Math.pow(x1 - 1, 3) + easeAmount * Math.pow(x1 - 1, 2)); }
}

package anim.easing.internal.core.impl;

import anim.easing.internal.core.Direction;
import app.clickgui.animation.easing.SmoothStepAnimation;

/**
 * The smoothstep animation (3x^2 - 2x^3), which AnimatedValue runs toward its target.
 */
public class ValueAnimation extends SmoothStepAnimation {
    /**
     * ms is the duration and endPoint the gap AnimatedValue still has to cover.
     */
    public ValueAnimation(int ms, double endPoint, Direction direction) {
        super(ms, endPoint, direction);
    }
}

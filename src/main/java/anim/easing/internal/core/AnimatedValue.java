/*
 * Tweens a float toward a target by animating the remaining gap: a BACKWARDS ValueAnimation
 * shrinks from target minus start to zero, so getCurrent reads target minus that gap, reaching
 * target once the animation is done.
 */
package anim.easing.internal.core;

import anim.easing.internal.core.impl.ValueAnimation;

public class AnimatedValue {
    private float current, target;
    private Animation animation;

    public AnimatedValue() {
        animation = new ValueAnimation(0, 0.0,
                Direction.BACKWARDS);
    }

    public void animateTo(final float destination, final int ms) {
        // Reads the position reached so far before retargeting, so a mid-flight call continues
        // from the shown value instead of jumping.
        current = target - (float) animation.getValue();
        target = destination;

        if (current != target) {
            animation = new ValueAnimation(ms, target - current, Direction.BACKWARDS);
        }
    }

    public boolean isDone() {
        return current == target || animation.isDone();
    }

    public float getCurrent() {
        current = target - (float) animation.getValue();
        return current;
    }

    public Animation getAnimation() {
        return animation;
    }
}

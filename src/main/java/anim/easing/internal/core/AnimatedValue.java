package anim.easing.internal.core;

import anim.easing.internal.core.impl.ValueAnimation;

public class AnimatedValue {
    private float current, target;
    private Animation settings;

    public AnimatedValue() {
        // Both the duration and the end point are zero, so the value is 0 and current starts equal
        // to target.
        settings = new ValueAnimation(0, 0.0,
                Direction.BACKWARDS);
    }

    public void animateTo(final float destination, final int ms) {
        // Captures the in-flight position before the target changes, so the new run starts from
        // where the old one was.
        current = target - (float) settings.getValue();
        target = destination;

        if (current != target) {
            // Animates the gap backwards to zero, so target minus the value slides from current to
            // target.
            settings = new ValueAnimation(ms, target - current, Direction.BACKWARDS);
        }
    }

    public boolean isDone() {
        return current == target || settings.isDone();
    }

    public float getCurrent() {
        current = target - (float) settings.getValue();
        return current;
    }

    public Animation getSettings() {
        return settings;
    }
}

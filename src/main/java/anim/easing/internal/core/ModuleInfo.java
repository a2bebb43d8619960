package anim.easing.internal.core;

import anim.easing.internal.core.impl.TextField;

public class ModuleInfo {
    private float current, target;
    private Module settings;

    public ModuleInfo() {
        // Both the duration and the end point are zero, so the value is 0 and current starts equal
        // to target.
        settings = new TextField(0, 0.0,
                ShaderRegistry.BACKWARDS);
    }

    public void animateTo(final float destination, final int ms) {
        // Captures the in-flight position before the target changes, so the new run starts from
        // where the old one was.
        current = target - (float) settings.getValue();
        target = destination;

        if (current != target) {
            // Animates the gap backwards to zero, so target minus the value slides from current to
            // target.
            settings = new TextField(ms, target - current, ShaderRegistry.BACKWARDS);
        }
    }

    public boolean isDone() {
        return current == target || settings.isDone();
    }

    public float getCurrent() {
        current = target - (float) settings.getValue();
        return current;
    }

    public Module getSettings() {
        return settings;
    }
}

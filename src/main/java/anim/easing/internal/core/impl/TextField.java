package anim.easing.internal.core.impl;

import anim.easing.internal.core.ShaderRegistry;
import app.clickgui.animation.easing.SmoothStepAnimation;

/**
 * The smoothstep animation (3x^2 - 2x^3), which ModuleInfo runs toward its target.
 */
public class TextField extends SmoothStepAnimation {
    public TextField(int ms, double endPoint, ShaderRegistry direction) {
        super(ms, endPoint, direction);
    }
}

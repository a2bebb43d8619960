package app.timing.anim.easing;

import app.easing.Easing;

/**
 * The easings the tween uses by default.
 */
public interface Easings {
    /**
     * Taken from app.render.draw.Easing and held under the app.easing.Easing type.
     */
    Easing LINEAR = app.render.draw.Easing.LINEAR;
}

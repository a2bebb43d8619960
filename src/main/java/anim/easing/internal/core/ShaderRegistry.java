package anim.easing.internal.core;

/**
 * This is the direction a Module plays in: toward its end point or back to zero.
 */
public enum ShaderRegistry {
    FORWARDS,
    BACKWARDS;

    public ShaderRegistry opposite() {
        return this == FORWARDS ? BACKWARDS : FORWARDS;
    }

    public boolean isForwards() {
        return this == FORWARDS;
    }

    public boolean isBackwards() {
        return this == BACKWARDS;
    }
}

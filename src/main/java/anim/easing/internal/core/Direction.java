package anim.easing.internal.core;

/**
 * This is the direction an Animation plays in: toward its end point or back to zero.
 */
public enum Direction {
    FORWARDS,
    BACKWARDS;

    /**
     * The other direction, for example for flipping an Animation with setDirection.
     */
    public Direction opposite() {
        return this == FORWARDS ? BACKWARDS : FORWARDS;
    }

    public boolean isForwards() {
        return this == FORWARDS;
    }

    public boolean isBackwards() {
        return this == BACKWARDS;
    }
}

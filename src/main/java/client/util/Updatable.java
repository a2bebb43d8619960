package client.util;

/**
 * Something moved one step each frame.
 */
public interface Updatable {
    /**
     * No time delta is passed, so a step is per call, not per second.
     */
    void update();
}

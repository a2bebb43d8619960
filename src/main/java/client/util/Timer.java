package client.util;

/**
 * A span of time from its creation: progress runs from 0 to exactly 1 at its end, alpha the other way.
 */
public class Timer {
    private final long start = System.currentTimeMillis();
    private final long duration;

    private Timer(long duration) {
        this.duration = duration;
    }

    public static Timer create(long duration) {
        return new Timer(duration);
    }

    public float getProgress() {
        // Clamped only above. With duration 0 this is NaN until a millisecond passes, then 1.
        return Math.min(1.0F, (System.currentTimeMillis() - start) / (float) duration);
    }

    public float getAlpha() {
        return 1.0F - getProgress();
    }
}

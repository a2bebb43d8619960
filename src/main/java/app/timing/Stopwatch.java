package app.timing;

public class Stopwatch {
    private long lastReset;

    public Stopwatch() {
        reset();
    }

    public static Stopwatch create() {
        return new Stopwatch();
    }

    public void reset() {
        this.lastReset = System.currentTimeMillis();
    }

    public long elapsedMillis() {
        return System.currentTimeMillis() - this.lastReset;
    }

    public boolean isElapsed(long time) {
        return elapsedMillis() >= time;
    }

    public boolean isElapsedAndReset(long time, boolean reset) {
        boolean hasElapsed = elapsedMillis() >= time;
        if (hasElapsed && reset)
            reset();

        return hasElapsed;
    }

    public boolean isElapsedDouble(double ms) {
        return elapsedMillis() >= ms;
    }

    public boolean resetIfElapsed(long ms) {
        boolean hasDelayElapsed = elapsedMillis() - ms >= 0L;
        if (hasDelayElapsed)
            reset();

        return hasDelayElapsed;
    }

    public void setLastReset(long lastMS) {
        lastReset = lastMS;
    }
}

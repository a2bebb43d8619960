package app.timing;

/**
 * A class that simply checks the system time and can be used for a delay
 * DelayTimer
 */
public class DelayTimer {

    /**
     * Stores the start time
     */
    private long startTime;

    /**
     * Constructs a basic timer
     */
    public DelayTimer() {
        reset();
    }

    /**
     * Checks if the amount of time specified has passed
     *
     * @param milli the timeframe to check
     * @return true if at least the specified time has passed since the last reset
     */
    public boolean hasElapsed(double milli) {
        // Measured from the last reset; after setDelay the stored value is a wall-clock deadline,
        // so this result no longer means elapsed time.
        return getElapsed() >= milli;
    }

    /**
     * Check if a timer has reached its end
     *
     * @return true if time is up
     */
    public boolean isTimeUp() {
        // Compares against the wall clock, so it pairs with setDelay, not with reset or the
        // constructor.
        return startTime < System.currentTimeMillis();
    }

    /**
     * Get current time in milliseconds, what else is there to say?
     *
     * @return the system time in milliseconds
     */
    public long currentTimeMs() {
        return System.currentTimeMillis();
    }

    /**
     * Get the time passed since the last reset
     *
     * @return the elapsed time in milliseconds
     */
    public long getElapsed() {
        return currentTimeMs() - startTime;
    }

    /**
     * Resets the timer
     */
    public void reset() {
        startTime = currentTimeMs();
    }

    /**
     * Sets the timer to end after the given delay in milliseconds
     */
    public void setDelay(long newValue) {
        startTime = System.currentTimeMillis() + newValue;
    }
}

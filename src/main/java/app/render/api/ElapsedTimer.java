/*
 * Measures milliseconds since a start time taken from System.currentTimeMillis at construction and
 * moved by reset, restart or setStartTime. Every check compares inclusively, and isElapsed and
 * consumeDelay can restart the span on success, so the timer can act as a repeating gate.
 */
package app.render.api;

public class ElapsedTimer {
    public long startTime;

    public ElapsedTimer() {
        this.startTime = System.currentTimeMillis();
    }

    public void reset() {
        this.startTime = System.currentTimeMillis();
    }

    public boolean isElapsed(long time, boolean reset) {
        boolean hasElapsed = this.getElapsed() >= time;
        if (hasElapsed && reset) {
            this.reset();
        }
        return hasElapsed;
    }

    public boolean hasPassed(double milliseconds) {
        return this.getElapsed() >= milliseconds;
    }

    public long getElapsed() {
        return System.currentTimeMillis() - this.startTime;
    }

    /**
     * With start 1000 and now 1500, consumeDelay(500) returns true and moves the start to 1500, so
     * the next true needs 500 ms more.
     */
    public boolean consumeDelay(long milliSec) {
        boolean hasDelayElapsed = this.getElapsed() - milliSec >= 0L;
        if (hasDelayElapsed) {
            this.reset();
        }
        return hasDelayElapsed;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void restart() {
        this.startTime = System.currentTimeMillis();
    }

    public boolean hasElapsed(long time) {
        return this.getElapsed() >= time;
    }

    public long getElapsedTime() {
        return System.currentTimeMillis() - this.startTime;
    }

    public void setStartTime(long time) {
        this.startTime = time;
    }
}

/*
 * Measures wall-clock milliseconds since the last reset or setLastTime call. The hasElapsed checks
 * compare that against a threshold, and the reset variants restart it on success, so repeated
 * calls succeed at most once per interval. The last two methods read and write the game timer's pq
 * field directly.
 */
package app.timing;

import net.minecraft.client.Minecraft;

/**
 * Gets time since invocation
 *
 */

public class ElapsedTimer {
    private long lastTime;

    public ElapsedTimer() {
        reset();
    }

    public static ElapsedTimer create() {
        return new ElapsedTimer();
    }

    public void reset() {
        lastTime = System.currentTimeMillis();
    }

    public long getElapsed() {
        return System.currentTimeMillis() - lastTime;
    }

    public void setLastTime(long time) {
        lastTime = time;
    }

    public boolean hasElapsed(long time) {
        return getElapsed() >= time;
    }

    public boolean hasElapsedAndReset(long time, boolean reset) {
        boolean hasElapsed = getElapsed() >= time;

        if (hasElapsed && reset) {
            reset();
        }

        return hasElapsed;
    }

    public boolean hasElapsedMillis(double milliseconds) {
        return getElapsed() >= milliseconds;
    }

    public boolean checkDelayAndReset(long milliSec) {
        // For 500 at 520 elapsed this returns true and restarts, so a call right after sees about
        // 0 and returns false.
        boolean hasDelayElapsed = ((getElapsed() - milliSec) >= 0);

        if (hasDelayElapsed) {
            reset();
        }
        return hasDelayElapsed;
    }

    public float getTimerSpeed() {
        return Minecraft.getInstance().timer.pq;
    }

    public void setTimerSpeed(float timerSpeed) {
        Minecraft.getInstance().timer.pq = timerSpeed;
    }
}

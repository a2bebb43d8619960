/*
 * Maps time on the timer to a value between zero and endPoint, rising when FORWARDS and falling
 * when BACKWARDS. getValue turns elapsed milliseconds into a fraction, passes it through applyEase
 * and ease, which subclasses may override, and scales it by endPoint. Once duration has elapsed,
 * the value is held at endPoint or zero. Flipping direction moves the timer's start rather than
 * resetting it, so playback resumes from the mirrored point.
 */
package anim.easing.internal.core;

import app.render.api.ElapsedTimer;

public abstract class Animation {
    public ElapsedTimer timer = new ElapsedTimer();
    protected int duration;
    private double endPoint;
    private Direction direction;

    public Animation(final int ms, final double endPoint) {
        this(ms, endPoint, Direction.FORWARDS);
    }

    public Animation(final int duration, final double endPoint, final Direction direction) {
        this.duration = duration;
        this.endPoint = endPoint;
        this.direction = direction;
    }

    public Animation setDirection(final Direction direction) {
        if (this.direction != direction) {
            this.direction = direction;
            // Moves the start time back by duration minus the clamped elapsed time; for example,
            // duration 300 and elapsed 100 put the start 200 ms before now, and any elapsed time
            // at or past duration puts it at now.
            timer.setStartTime(System.currentTimeMillis() - (duration - Math.min(duration, timer.getElapsed())));
        }

        return this;
    }

    public Animation setDirection(final boolean forwards) {
        final Direction direction = forwards ? Direction.FORWARDS : Direction.BACKWARDS;
        if (this.direction != direction) {
            this.direction = direction;
            timer.setStartTime(System.currentTimeMillis() - (duration - Math.min(duration, timer.getElapsed())));
        }

        return this;

    }

    public double getValue() {
        if (direction.isForwards()) {
            if (isDone())
                return endPoint;

            // The forward value rises from applyEase of zero toward endPoint; the backward
            // branches below fall back toward zero.
            return applyEase((double) timer.getElapsed() / duration) * endPoint;
        } else if (isDone()) {
            return 0.0;
        } else if (isReversed()) {
            // Subclasses that report reversed count down the remaining time, clamped to
            // 0..duration, instead of subtracting the eased fraction from one.
            final double revTime = Math.min(duration, Math.max(0L, duration - timer.getElapsed()));
            return applyEase(revTime / duration) * endPoint;
        } else {
            return (1 - applyEase((double) timer.getElapsed() / duration)) * endPoint;
        }
    }

    protected boolean isReversed() {
        return false;
    }

    public boolean isDirection(Direction direction) {
        return this.direction == direction;
    }

    public boolean isDoneIn(Direction direction) {
        return isDone() && this.direction.equals(direction);
    }

    public void reset() {
        timer.reset();
    }

    public boolean isDone() {
        return timer.hasElapsed(duration);
    }

    protected double applyEase(double value) {
        // Converts the fraction back into milliseconds for ease, which in this class divides by
        // duration again, so the default curve is linear: fraction 0.5 with duration 200 gives
        // ease(100), which is 0.5.
        return ease(value * duration);
    }

    public ElapsedTimer getTimer() {
        return timer;
    }

    public int getDuration() {
        return duration;
    }

    public double getEndPoint() {
        return endPoint;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDuration(int duration) {
        this.duration = duration;

    }

    /**
     * The eased fraction for the elapsed milliseconds; subclasses override this or applyEase.
     */
    protected double ease(double elapsed) {
        return elapsed / duration;
    }

    public void setTarget(double endPoint) {
        this.endPoint = endPoint;
    }
}

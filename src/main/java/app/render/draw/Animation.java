package app.render.draw;

/**
 * A value that moves to its target over a fixed time along an easing. animate(target) starts a
 * run from the current value; setValue jumps there at once.
 */
public class Animation {
    private Easing easing;
    private final long duration;
    private double from, target;
    private long start;

    public Animation(Easing easing, long duration) {
        this.easing = easing;
        this.duration = duration;
    }

    public void setEasing(Easing easing) {
        this.easing = easing;
    }

    public void animate(double target) {
        if (target != this.target) {
            this.from = getValue();
            this.target = target;
            this.start = System.currentTimeMillis();
        }
    }

    public void setValue(double value) {
        this.from = value;
        this.target = value;
    }

    public boolean isDone() {
        return System.currentTimeMillis() - start >= duration;
    }

    public Double getOutput() {
        return getValue();
    }

    public Double getAlpha() {
        return getValue();
    }

    public double getValue() {
        if (isDone()) {
            return target;
        }
        return from + (target - from) * easing.ease((System.currentTimeMillis() - start) / (double) duration);
    }
}

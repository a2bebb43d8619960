/*
 * Animates one double toward a target over a wall-clock duration. A to(...) call captures the
 * current value as the start, stores the target, converts the duration to milliseconds and stamps
 * the start time. Each later update() then interpolates the value through either the easing or the
 * cubic curve chosen by the type field. Once progress reaches 1, update() snaps the value to the
 * target. With safe set, a repeated request for an end already in play is ignored, so calling
 * to(...) every frame does not restart the run.
 */
package app.timing.anim;

import app.curve.CubicCurve;
import app.curve.impl.CubicCurveImpl;
import app.easing.Easing;
import app.timing.anim.easing.Easings;

public class Tween {

	private long startTime;
	private double duration, from, to, value;
	private Easing easing = Easings.LINEAR;
	private CubicCurve bezier = new CubicCurveImpl();

	private TweenType type = TweenType.EASING;
	private boolean debug = false;

	public Tween to(double valueTo, double duration) {
		return to(valueTo, duration, Easings.LINEAR, false);
	}

	public Tween to(double valueTo, double duration, Easing easing) {
		return to(valueTo, duration, easing, false);
	}

	public Tween to(double valueTo, double duration, CubicCurve bezier) {
		return to(valueTo, duration, bezier, false);
	}

	public Tween to(double valueTo, double duration, boolean safe) {
		return to(valueTo, duration, Easings.LINEAR, safe);
	}

	public Tween to(double valueTo, double duration, Easing easing, boolean safe) {
		if (shouldSkip(safe, valueTo)) {
			if (isDebug()) {
			}
		} else {
			// Duration arrives in seconds but getProgress divides elapsed milliseconds, so 0.5
			// becomes 500. The start comes from the current value, so retargeting mid-run
			// continues from where the value is now rather than jumping.
			setType(TweenType.EASING)
					.setEasing(easing)
					.setDuration(duration * 1000.0)
					.setStartTime(System.currentTimeMillis())
					.setFrom(getValue())
					.setTo(valueTo);

			if (isDebug()) {
			}
		}

		return this;
	}

	public Tween to(double valueTo, double duration, CubicCurve bezier, boolean safe) {
		if (shouldSkip(safe, valueTo)) {
			if (isDebug()) {
			}
		} else {
			// Same setup as the easing overload, except update() will feed progress through this
			// curve instead of an Easing.
			setType(TweenType.BEZIER)
					.setBezier(bezier)
					.setDuration(duration * 1000.0)
					.setStartTime(System.currentTimeMillis())
					.setFrom(getValue())
					.setTo(valueTo);

			if (isDebug()) {
			}
		}

		return this;
	}

	public boolean update() {
		boolean alive = isAlive();

		if (alive) {
			if (getType().equals(TweenType.BEZIER)) {
				// Progress here is below 1 because alive was checked, and the curve output is the
				// interpolation fraction.
				setValue(lerp(getFrom(), getTo(), getBezier().evaluate(getProgress())));
			} else {
				setValue(lerp(getFrom(), getTo(), getEasing().ease(getProgress())));
			}
		} else {
			// Zeroing the start time makes elapsed time huge for any non-zero duration, so the
			// tween stays finished. The value is forced to the exact target because the last
			// in-run frame usually stops short of it.
			setStartTime(0);
			setValue(getTo());
		}

		// Returns whether this call still animated. The call that finds the run over returns false
		// after snapping.
		return alive;
	}

	public boolean isAlive() {
		return !isFinished();
	}

	public boolean isFinished() {
		return getProgress() >= 1.0;
	}

	/**
	 * Elapsed milliseconds over duration: 250 ms into a 1000 ms run gives 0.25. A new instance has
	 * zero duration, so it reads as finished, as does any run of zero duration.
	 */
	public double getProgress() {
		return getDuration() == 0 ? 1.0 : (System.currentTimeMillis() - getStartTime()) / getDuration();
	}

	/**
	 * For example, while a run from 0 to 10 is live, a safe request for 10 is skipped. After the
	 * run finishes, the same request restarts from the current value.
	 */
	public boolean shouldSkip(boolean safe, double valueTo) {
		return safe &&
				isAlive() &&
				(valueTo == getFrom() || valueTo == getTo() || valueTo == getValue());
	}

	/**
	 * At pct 0.25 from 0 to 10 this gives 2.5; curve outputs outside 0..1 extrapolate past the
	 * endpoints.
	 */
	public double lerp(double start, double end, double pct) {
		return start + (end - start) * pct;
	}

	public Tween setStartTime(long start) {
		startTime = start;
		return this;
	}

	public Tween setDuration(double duration) {
		this.duration = duration;
		return this;
	}

	public Tween setFrom(double fromValue) {
		from = fromValue;
		return this;
	}

	public Tween setTo(double toValue) {
		to = toValue;
		return this;
	}

	public Tween setValue(double value) {
		this.value = value;
		return this;
	}

	public Tween setEasing(Easing easing) {
		this.easing = easing;
		return this;
	}

	public Tween setDebug(boolean debug) {
		this.debug = debug;
		return this;
	}

	public Tween setBezier(CubicCurve bezier) {
		this.bezier = bezier;
		return this;
	}

	public Tween setType(TweenType type) {
		this.type = type;
		return this;
	}

	public long getStartTime() {
		return startTime;
	}

	public double getDuration() {
		return duration;
	}

	public double getFrom() {
		return from;
	}

	public double getTo() {
		return to;
	}

	public double getValue() {
		return value;
	}

	public Easing getEasing() {
		return easing;
	}

	public CubicCurve getBezier() {
		return bezier;
	}

	public TweenType getType() {
		return type;
	}

	public boolean isDebug() {
		return debug;
	}

}

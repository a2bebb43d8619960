/*
 * Picks which function Tween.update passes progress through: a CubicCurve or an Easing.
 */
package app.timing.anim;

public enum TweenType {
	BEZIER, EASING;
}

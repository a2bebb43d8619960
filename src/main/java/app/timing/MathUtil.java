package app.timing;

public final class MathUtil implements GameAccess {
 public static float quantizeRotation(float rot) {
     return roundToStep(rot) * getScale();
 }

 public static float getScale() {
     return (float) (getCurveValue() * 0.15);
 }

 public static float getCurveValue() {
     float value = (float) (mc.gameSettings.mouseSensitivity * 0.6 + 0.2);
     return value * value * value * 8.0F;
 }

 public static float roundToStep(float delta) {
     return Math.round(delta / getScale());
 }

    private MathUtil() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}

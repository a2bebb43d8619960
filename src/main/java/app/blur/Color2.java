package app.blur;

import java.awt.Color;

import app.color.presets.ColorPresets;
import app.config.ClientCore;
import app.render.draw.DrawUtil;

/**
 * Colour helpers. Colours are packed ARGB ints. The theme colour at an angle follows the preset
 * selected in ClientCore.colorPresets: angles 0, 90, 180 and 270 give four points on its gradient.
 */
public class Color2 {

    public static int rgba(int r, int g, int b, int a) {
        // Each channel is masked to 8 bits, so out-of-range values wrap instead of clamping: 256
        // becomes 0.
        return (a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | b & 255;
    }

    public static int getColor(int r, int g, int b, int a) {
        return rgba(r, g, b, a);
    }

    /**
     * The theme colour at the given angle in degrees.
     */
    public static int getColor(float angle) {
        // The angle is truncated to whole degrees before the preset is asked.
        return ClientCore.colorPresets.getStyle().getColor((int) angle);
    }

    /**
     * The theme colour at the given angle with its alpha multiplied by opacity (0..1).
     */
    public static int getColor(int angle, float opacity) {
        return withAlpha(getColor(angle), opacity);
    }

    /**
     * The colour with its alpha replaced by alpha (0..255, clamped).
     */
    public static int withAlpha(int color, int alpha) {
        return ColorPresets.ColorUtil.withAlpha(color, alpha);
    }

    /**
     * The colour with its alpha multiplied by opacity (0..1), e.g. a fade's visibility.
     */
    public static int withAlpha(int color, double opacity) {
        // color >>> 24 reads the alpha unsigned, as 0..255. For example, alpha 200 with opacity
        // 0.5 gives 100.
        return withAlpha(color, (int) ((color >>> 24) * opacity));
    }

    public static Color withAlpha(Color color, float opacity) {
        return new Color(withAlpha(color.getRGB(), opacity), true);
    }

    /**
     * Degrees 0..359 that advance with time: speed degrees every 10 ms, shifted by index.
     */
    private static int phase(int speed, int index) {
        // Dividing before multiplying advances in whole 10 ms steps. For example, speed 10 turns
        // 10 degrees every 10 ms, one full turn in 360 ms.
        return (int) ((System.currentTimeMillis() / 10 * speed + index) % 360);
    }

    /**
     * A colour cycling through the hue wheel; index shifts the phase in degrees.
     */
    public static int hsb(int speed, int index, float saturation, float brightness, float opacity) {
        int rgb = Color.HSBtoRGB(phase(speed, index) / 360f, saturation, brightness);
        // Opacity replaces the alpha from HSBtoRGB, which always returns it opaque. For example,
        // opacity 0.5 gives alpha 127.
        return (int) (opacity * 255) << 24 | rgb & 0xFFFFFF;
    }

    /**
     * The rainbow colour at the given angle.
     */
    public static int getHue(int angle) {
        return hsb(10, angle, 1, 1, 1);
    }

    /**
     * Cycles smoothly through the given colours and back to the first; index shifts the phase in
     * degrees, so 0, 90, 180 and 270 give four points on one gradient.
     */
    public static int gradient(int speed, int index, int... colors) {
        // position runs from 0 to colors.length over one turn. Three colours at 180 degrees give
        // 1.5, halfway from the second colour to the third. With no colours, the modulo throws
        // ArithmeticException.
        float position = phase(speed, index) / 360f * colors.length;
        int from = (int) position % colors.length;
        return interpolate(colors[from], colors[(from + 1) % colors.length], position - (int) position);
    }

    public static int interpolate(int color1, int color2, float fraction) {
        // Each channel blends on its own, alpha included. Fraction 0 gives color1 and fraction 1
        // gives color2.
        int a = (int) ((color1 >> 24 & 255) + ((color2 >> 24 & 255) - (color1 >> 24 & 255)) * fraction);
        int r = (int) ((color1 >> 16 & 255) + ((color2 >> 16 & 255) - (color1 >> 16 & 255)) * fraction);
        int g = (int) ((color1 >> 8 & 255) + ((color2 >> 8 & 255) - (color1 >> 8 & 255)) * fraction);
        int b = (int) ((color1 & 255) + ((color2 & 255) - (color1 & 255)) * fraction);
        return rgba(r, g, b, a);
    }

    /**
     * Red, green, blue and alpha as 0..1.
     */
    public static float[] getColorSet(int color) {
        // Alpha comes last here and is read with >>> so values above 127 stay positive.
        return new float[] {(color >> 16 & 255) / 255f, (color >> 8 & 255) / 255f, (color & 255) / 255f, (color >>> 24) / 255f};
    }

    public static float[] toRgbFloats(int color) {
        return new float[] {(color >> 16 & 255) / 255f, (color >> 8 & 255) / 255f, (color & 255) / 255f};
    }

    public static void setColor(int color) {
        DrawUtil.setColor(color);
    }

    public static float lerp(float current, float target, float speed) {
        return DrawUtil.lerp(current, target, speed);
    }

    public static boolean isHovered(double mouseX, double mouseY, float x, float y, float width, float height) {
        return RenderUtil.isHovered(mouseX, mouseY, x, y, width, height);
    }

}

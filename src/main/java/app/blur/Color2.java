package app.blur;

import java.awt.Color;

/**
 * Colour helpers. Colours are packed ARGB ints.
 */
public class Color2 {

    public static int rgba(int r, int g, int b, int a) {
        return (a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | b & 255;
    }

    public static int settings(int r, int g, int b, int a) {
        return rgba(r, g, b, a);
    }

    /**
     * Degrees 0..359 that advance with time: speed degrees every 10 ms, shifted by index.
     */
    private static int phase(int speed, int index) {
        return (int) ((System.currentTimeMillis() / 10 * speed + index) % 360);
    }

    /**
     * A colour cycling through the hue wheel; index shifts the phase in degrees.
     */
    public static int hsb(int speed, int index, float saturation, float brightness, float opacity) {
        int rgb = Color.HSBtoRGB(phase(speed, index) / 360f, saturation, brightness);
        return (int) (opacity * 255) << 24 | rgb & 0xFFFFFF;
    }

    /**
     * Cycles smoothly through the given colours and back to the first; index shifts the phase in
     * degrees, so 0, 90, 180 and 270 give four points on one gradient.
     */
    public static int gradient(int speed, int index, int... colors) {
        float position = phase(speed, index) / 360f * colors.length;
        int from = (int) position % colors.length;
        return interpolate(colors[from], colors[(from + 1) % colors.length], position - (int) position);
    }

    public static int interpolate(int color1, int color2, float fraction) {
        int a = (int) ((color1 >> 24 & 255) + ((color2 >> 24 & 255) - (color1 >> 24 & 255)) * fraction);
        int r = (int) ((color1 >> 16 & 255) + ((color2 >> 16 & 255) - (color1 >> 16 & 255)) * fraction);
        int g = (int) ((color1 >> 8 & 255) + ((color2 >> 8 & 255) - (color1 >> 8 & 255)) * fraction);
        int b = (int) ((color1 & 255) + ((color2 & 255) - (color1 & 255)) * fraction);
        return rgba(r, g, b, a);
    }
}

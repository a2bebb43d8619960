package net.elravan.shaders.gui;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.elravan.Lang;

/**
 * Value texts of the shader option buttons.
 */
public class ShaderOptionTexts {
    public static String formatAntialiasing(int level) {
        // 0 and any level other than 2 or 4 show as off.
        return level == 2 || level == 4 ? "FXAA " + level + "x" : Lang.getOff();
    }

    public static String formatOnOff(boolean on) {
        return on ? Lang.getOn() : Lang.getOff();
    }

    /**
     * A resolution multiplier, e.g. "0.5x" or "2x".
     */
    public static String formatMultiplier(float multiplier) {
        // Locale.ROOT keeps '.' as the decimal mark; "0.##" drops trailing zeros, so 1.0 gives
        // "1x", 0.75 gives "0.75x" and 0.333 gives "0.33x".
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(multiplier) + "x";
    }

    /**
     * A hand depth, relative to the usual 0.125.
     */
    public static String formatHandDepth(float depth) {
        // 0.25 gives "2x".
        return formatMultiplier(depth / 0.125F);
    }
}

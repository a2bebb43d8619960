/*
 * Keeps a list of named two-colour presets and tracks which one is currently selected, and also
 * builds an animated rainbow colour from the clock. Call init() once to fill the list and select
 * its first entry, before getStyle() is used. After that, setStyle() and getStyle() read and write
 * one shared selection field. The nested helper turns "#RRGGBB" strings into opaque ARGB ints, and
 * each preset in init() gets its two colours that way.
 */
package app.color.presets;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.util.math.MathHelper;

import app.color.presets.palette.ColorPreset;

/**
 * Before init() runs, presets is empty and getStyle() returns null. Because init() appends with
 * addAll rather than replacing, a second call would add every preset again and reset the selection
 * to the first one.
 */
public class ColorPresets {
    // Создаем список всех пресетов тем
    public List<ColorPreset> presets = new ArrayList<>();
    // Переменная для хранения выбранной темы
    private ColorPreset selected = null;

    // Метод для инициализации всех пресетов тем
    public void init() {
        // Добавляем пресеты тем в список presets
        this.presets.addAll(Arrays.asList(
                new ColorPreset("Color 1", ColorUtil.parseHexColor("#FFC703"), ColorUtil.parseHexColor("#FF4200")),
                new ColorPreset("Color 2", ColorUtil.parseHexColor("#FF9514"), ColorUtil.parseHexColor("#FF0059")),
                new ColorPreset("Color 3", ColorUtil.parseHexColor("#000000"), ColorUtil.parseHexColor("#FFFFFF")),
                new ColorPreset("Color 4", ColorUtil.parseHexColor("#FF452D"), ColorUtil.parseHexColor("#A514B0")),
                new ColorPreset("Color 5", ColorUtil.parseHexColor("#45F324"), ColorUtil.parseHexColor("#FF3900")),

                new ColorPreset("Color 6", ColorUtil.parseHexColor("#42AE9A"), ColorUtil.parseHexColor("#D5404A")),
                new ColorPreset("Color 7", ColorUtil.parseHexColor("#2960E1"), ColorUtil.parseHexColor("#FF4A28")),
                new ColorPreset("Color 8", ColorUtil.parseHexColor("#FF0D3F"), ColorUtil.parseHexColor("#FF661A")),
                new ColorPreset("Color 9", ColorUtil.parseHexColor("#F50077"), ColorUtil.parseHexColor("#FF3308")),
                new ColorPreset("Color 10", ColorUtil.parseHexColor("#FFD700"), ColorUtil.parseHexColor("#3354DB")),
                new ColorPreset("Color 11", ColorUtil.parseHexColor("#36E869"), ColorUtil.parseHexColor("#01D6CB")),
                new ColorPreset("Color 12", ColorUtil.parseHexColor("#37B0A9"), ColorUtil.parseHexColor("#FF3133")),
                new ColorPreset("Color 13", ColorUtil.parseHexColor("#FF3533"), ColorUtil.parseHexColor("#FD7610")),
                new ColorPreset("Color 14", ColorUtil.parseHexColor("#00FF5B"), ColorUtil.parseHexColor("#0014FF")),
                new ColorPreset("Color 15", ColorUtil.parseHexColor("#00E5FF"), ColorUtil.parseHexColor("#1200FF")),

                new ColorPreset("Color 16", ColorUtil.parseHexColor("#FFE53B"), ColorUtil.parseHexColor("#FF005B")),
                new ColorPreset("Color 17", ColorUtil.parseHexColor("#A32CDF"), ColorUtil.parseHexColor("#106AD2")),
                new ColorPreset("Color 18", ColorUtil.parseHexColor("#FF0A6C"), ColorUtil.parseHexColor("#4A3CDB")),
                new ColorPreset("Color 19", ColorUtil.parseHexColor("#00FFFF"), ColorUtil.parseHexColor("#93278F")),
                new ColorPreset("Color 20", ColorUtil.parseHexColor("#00C0FF"), ColorUtil.parseHexColor("#421888")),
                new ColorPreset("Color 21", ColorUtil.parseHexColor("#FA0EAA"), ColorUtil.parseHexColor("#6900FF")),
                new ColorPreset("Color 22", ColorUtil.parseHexColor("#3CFF00"), ColorUtil.parseHexColor("#FBFF00")),
                new ColorPreset("Color 23", ColorUtil.parseHexColor("#FF4081"), ColorUtil.parseHexColor("#2196F3")),
                new ColorPreset("Color 24", ColorUtil.parseHexColor("#FFD700"), ColorUtil.parseHexColor("#FFD700")),
                new ColorPreset("Color 25", ColorUtil.parseHexColor("#FF6347"), ColorUtil.parseHexColor("#8B008B")),

                new ColorPreset("Color 26", ColorUtil.parseHexColor("#FF6347"), ColorUtil.parseHexColor("#8B008B")),
                new ColorPreset("Color 27", ColorUtil.parseHexColor("#00FFFF"), ColorUtil.parseHexColor("#FFD700")),
                new ColorPreset("Color 28", ColorUtil.parseHexColor("#228B22"), ColorUtil.parseHexColor("#4169E1")),
                new ColorPreset("Color 29", ColorUtil.parseHexColor("#FF4500"), ColorUtil.parseHexColor("#9932CC")),
                new ColorPreset("Color 30", ColorUtil.parseHexColor("#8A2BE2"), ColorUtil.parseHexColor("#20B2AA")),
                new ColorPreset("Color 31", ColorUtil.parseHexColor("#7FFFD4"), ColorUtil.parseHexColor("#B22222")),
                new ColorPreset("Color 32", ColorUtil.parseHexColor("#556B2F"), ColorUtil.parseHexColor("#8B4513")),
                new ColorPreset("Color 33", ColorUtil.parseHexColor("#00FA9A"), ColorUtil.parseHexColor("#FF4500")),
                new ColorPreset("Color 34", ColorUtil.parseHexColor("#6A5ACD"), ColorUtil.parseHexColor("#8B0000")),
                new ColorPreset("Color 35", ColorUtil.parseHexColor("#48D1CC"), ColorUtil.parseHexColor("#FF8C00")),

                new ColorPreset("Color 36", ColorUtil.parseHexColor("#7B68EE"), ColorUtil.parseHexColor("#00FF7F")),
                new ColorPreset("Color 37", ColorUtil.parseHexColor("#DC143C"), ColorUtil.parseHexColor("#9932CC")),
                new ColorPreset("Color 38", ColorUtil.parseHexColor("#A0522D"), ColorUtil.parseHexColor("#00CED1")),
                new ColorPreset("Color 39", ColorUtil.parseHexColor("#8B4513"), ColorUtil.parseHexColor("#FF6347")),
                new ColorPreset("Color 40", ColorUtil.parseHexColor("#20B2AA"), ColorUtil.parseHexColor("#FF69B4")),
                new ColorPreset("Color 41", ColorUtil.parseHexColor("#008B8B"), ColorUtil.parseHexColor("#4B0082")),
                new ColorPreset("Color 42", ColorUtil.parseHexColor("#FF6347"), ColorUtil.parseHexColor("#8B008B")),
                new ColorPreset("Color 43", ColorUtil.parseHexColor("#00FFFF"), ColorUtil.parseHexColor("#FFD700")),
                new ColorPreset("Color 44", ColorUtil.parseHexColor("#228B22"), ColorUtil.parseHexColor("#4169E1")),
                new ColorPreset("Color 45", ColorUtil.parseHexColor("#ff0096"), ColorUtil.parseHexColor("#ffffff")),

                new ColorPreset("Color 46", ColorUtil.parseHexColor("#FF69B4"), ColorUtil.parseHexColor("#8A2BE2")),
                new ColorPreset("Color 47", ColorUtil.parseHexColor("#00FF00"), ColorUtil.parseHexColor("#00008B")),
                new ColorPreset("Color 48", ColorUtil.parseHexColor("#FF4500"), ColorUtil.parseHexColor("#DA70D6")),
                new ColorPreset("Color 49", ColorUtil.parseHexColor("#00CED1"), ColorUtil.parseHexColor("#FFDAB9")),
                new ColorPreset("Color 50", ColorUtil.parseHexColor("#7CFC00"), ColorUtil.parseHexColor("#FF1493")),

                new ColorPreset("Свой цвет", ColorUtil.parseHexColor("#765AA5"), ColorUtil.parseHexColor("#F4ECFF"))
        ));

        // Устанавливаем первую тему как выбранную по умолчанию
        this.selected = presets.get(0);
    }

    // Метод для генерации радужного цвета на основе заданных параметров
    public static Color getRainbowColor(float yDist, float yTotal, float saturation, float speedt) {
        // The hue comes from the current time plus an offset of (yTotal - yDist) * speedt. For
        // example, if the time modulo 1800 is 1200, the offset is 100 and speedt is 2, the sum is
        // 1400, which gives 1400 / 1800 ≈ 0.778, folds to 0.222 and ends as 0.722.
        float hue = 0;
        // This is the length of one animation cycle in milliseconds, so the colour pattern repeats
        // every 1.8 seconds.
        float speed = 1800; // Скорость изменения цвета
        // An int copy is used so the modulo on the long millisecond value stays in whole
        // milliseconds below 1800.
        int step = (int) speed;
        // Вычисление текущего значения оттенка на основе системного времени и переданных параметров
        hue = System.currentTimeMillis() % step + (yTotal - yDist) * speedt;
        // Уменьшаем значение оттенка, если оно превышает скорость анимации
        while (hue > speed) {
            // This loop only reduces values above 1800, so a negative offset stays negative here.
            // Color.getHSBColor uses only the fractional part of the hue, so those values still
            // map to a valid colour.
            hue -= speed;
        }
        // Нормализуем значение оттенка в диапазоне от 0 до 1
        hue /= speed;
        // This folds the 0..1 range into a triangle wave that rises to 0.5 and falls back to 0.
        // The colour therefore sweeps forward and back instead of jumping when the cycle wraps.
        if (hue > 0.5) {
            // For example, 0.778 becomes 0.5 - 0.278 = 0.222, and exactly 1.0 becomes 0.
            hue = 0.5F - (hue - 0.5F);
        }
        // Преобразуем значение оттенка в диапазон от 0.5 до 1
        hue = 0.5F + hue;
        // Возвращаем цвет, созданный на основе текущего значения оттенка, насыщенности и яркости
        return Color.getHSBColor(hue, saturation, 1.0f);
    }

    // Метод для установки выбранной темы
    public void setStyle(ColorPreset style) {
        // The reference is stored as given, with no check that it belongs to presets, so null or
        // an outside preset is accepted.
        this.selected = style;
    }

    // Метод для получения текущей выбранной темы
    public ColorPreset getStyle() {
        // This returns the same instance held in the list, or null if init() has not run or null
        // was set.
        return selected;
    }

    /**
     * Colours are packed as ARGB ints, with alpha in bits 24–31 and red, green and blue in the
     * lower 24 bits.
     */
    public static class ColorUtil {
        public static int parseHexColor(String hexColor) {
            // substring(1) drops the leading '#' and the rest is read as base 16, so "#FFC703"
            // gives 0xFFC703. An empty string or non-hex digits make this throw.
            int color = Integer.parseInt(hexColor.substring(1), 16);
            // Parsed colours always get alpha 0xFF, so "#FFC703" ends as 0xFFFFC703, which is
            // negative as a Java int.
            return withAlpha(color, 0xFF);
        }

        public static int withAlpha(int color, int alpha) {
            // Alpha is clamped to 0..255 before the shift, so 300 becomes 255. Masking with
            // 0xFFFFFF discards any alpha already present in color, so the new alpha replaces it
            // rather than combining with it.
            return MathHelper.clamp(alpha, 0, 255) << 24 | (color & 0xFFFFFF);
        }
    }
}

/*
 * Lists bundled font files and lazily builds a TextRenderer for each requested size, storing it in
 * a map owned by that constant so later getFont calls with the same size reuse one renderer.
 */
package app.notify.util.res;

import it.unimi.dsi.fastutil.floats.Float2ObjectArrayMap;
import it.unimi.dsi.fastutil.floats.Float2ObjectMap;
import lombok.Getter;

@Getter
public enum FontFace {
    Benzin_Bold("Benzin Extra Bold.ttf"),
    Code_Pro_Bold("code_pro_bold.otf"),
    MNTSB("Monsterat.ttf"),
    BATMFA("Batmfa.ttf"),
    JejuHallasan("JejuHallasan-Regular.ttf"),
    Athiti("Athiti-SemiBold.ttf"),
    KdamThmor("KdamThmor-Regular.ttf"),
    Abel("Abel-Regular.ttf"),
    Icons("Icons.ttf"),
    SF_Medium("sf_medium.ttf");

    private final String fileName;
    /**
     * Keys are exact float sizes, so 14f and 14.001f each load their own renderer; array-map
     * lookups scan linearly.
     */
    private final Float2ObjectMap<TextRenderer> fontCache = new Float2ObjectArrayMap<>();

    public TextRenderer getFont(float size) {
        return fontCache.computeIfAbsent(size, font -> {
            try {
                return TextRenderer.create(getFileName(), size, false, true, false);
            } catch (Exception e) {
                throw new RuntimeException("Unable to load font: " + this, e);
            }
        });
    }

    FontFace(String fileName) {
        this.fileName = fileName;
    }
}

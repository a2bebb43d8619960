package app.util.font;

import app.notify.util.res.FontFace;
import app.notify.util.res.TextRenderer;

/**
 * The client's fonts by size: fonts[14] draws at size 14; ICONS is the icon font.
 */
public class Fonts {
    public static final TextRenderer[] fonts = table(FontFace.SF_Medium);
    public static final TextRenderer[] ICONS = table(FontFace.Icons);

    private static TextRenderer[] table(FontFace face) {
        // Index 0 stays null and 33 is past the end; usable sizes are 1 to 32.
        TextRenderer[] table = new TextRenderer[33];
        for (int size = 1; size < table.length; size++)
            table[size] = face.getFont(size);
        return table;
    }
}

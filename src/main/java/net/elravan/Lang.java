package net.elravan;

import net.minecraft.client.resources.I18n;

/**
 * Localized texts, with a fallback when the language has no entry for the key.
 */
public class Lang {
    public static String get(String key, String def) {
        String str = I18n.format(key);
        // I18n returns the key itself when no entry exists, and that is taken as a missing entry.
        return str.equals(key) ? def : str;
    }

    public static String getDefault() {
        return get("generator.default", "Default");
    }

    public static String getOn() {
        return get("options.on", "ON");
    }

    public static String getOff() {
        return get("options.off", "OFF");
    }
}

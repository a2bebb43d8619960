package net.elravan.util;

public class TextUtils {
    /**
     * The text without the comment prefix it starts with, trimmed.
     */
    public static String removePrefix(String str, String prefix) {
        // An empty prefix matches every string, so the text is only trimmed.
        return (str.startsWith(prefix) ? str.substring(prefix.length()) : str).trim();
    }
}

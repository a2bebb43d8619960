/* Stand-in for the game (Minecraft 1.16.5): chat formatting codes, written as the section sign and the code. */
package net.minecraft.util.text;

public enum TextFormatting {
    GREEN('a'),
    RED('c');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}

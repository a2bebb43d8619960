/* Stand-in for the game (Minecraft 1.16.5): a text colour (RGB). */
package net.minecraft.util.text;

public class Color {
    private final int color;

    private Color(int color) {
        this.color = color;
    }

    public static Color fromInt(int color) {
        return new Color(color & 0xFFFFFF);
    }

    public int getColor() {
        return color;
    }
}

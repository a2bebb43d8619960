/* Stand-in for the game (Minecraft 1.16.5): a text style; only the colour is kept. */
package net.minecraft.util.text;

public class Style {
    public static final Style EMPTY = new Style(null);
    private final Color color;

    private Style(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }

    public Style setColor(Color color) {
        return new Style(color);
    }
}

/* Stand-in for the game (Minecraft 1.16.5): a line of text ready to draw. */
package net.minecraft.util;

public interface IReorderingProcessor {
    String getString();

    static IReorderingProcessor fromString(String text) {
        return () -> text;
    }
}

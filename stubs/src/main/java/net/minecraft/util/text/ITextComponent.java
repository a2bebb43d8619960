/* Stand-in for the game (Minecraft 1.16.5): a piece of chat text with a style and appended siblings. */
package net.minecraft.util.text;

import java.util.List;

import net.minecraft.util.IReorderingProcessor;

public interface ITextComponent {
    String getString();

    default Style getStyle() {
        return Style.EMPTY;
    }

    default List<ITextComponent> getSiblings() {
        return List.of();
    }

    /**
     * Drops styles, unlike the game.
     */
    default IReorderingProcessor getVisualOrderText() {
        return IReorderingProcessor.fromString(getString());
    }
}

/* Stand-in for the game (Minecraft 1.16.5): a font glyph. */
package net.minecraft.client.gui.fonts;

public interface IGlyph {
    float getAdvance();
}

/* Stand-in for the game (Minecraft 1.16.5): a font glyph (IGlyph). */
package net.minecraft.client.gui.fonts;

public interface u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2 {
    float getAdvance();
}

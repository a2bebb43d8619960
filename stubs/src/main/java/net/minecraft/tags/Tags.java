/* Stand-in for the game (Minecraft 1.16.5): tag holders. */
package net.minecraft.tags;

public class Tags {
    public interface TagEntry<T> {
    }
}

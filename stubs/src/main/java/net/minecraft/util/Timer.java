/* Stand-in for the game (Minecraft 1.16.5): the tick timer. */
package net.minecraft.util;

public class Timer {
    /** How far the frame is between two ticks, 0 to 1 (renderPartialTicks). */
    public float partialTicks;
    /** The client's tick speed factor. */
    public float pq = 1.0F;
}

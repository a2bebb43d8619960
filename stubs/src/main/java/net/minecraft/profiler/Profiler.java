/* Stand-in for the game (Minecraft 1.16.5): the section profiler (type only). */
package net.minecraft.profiler;

public class Profiler {
}

/* Stand-in for the game (Minecraft 1.16.5): the options. */
package net.minecraft.client;

public class GameSettings {
    /** Mouse sensitivity, 0 to 1 (the game's default 0.5), under its obfuscated name. */
    public double v = 0.5;
}

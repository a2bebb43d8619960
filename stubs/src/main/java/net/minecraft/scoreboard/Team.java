/* Stand-in for the game (Minecraft 1.16.5): a scoreboard team. */
package net.minecraft.scoreboard;

public abstract class Team {
    public abstract String getName();
}

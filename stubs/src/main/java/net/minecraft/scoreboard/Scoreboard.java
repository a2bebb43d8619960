/* Stand-in for the game (Minecraft 1.16.5): the world's scoreboard with its objectives by name. */
package net.minecraft.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, ScoreObjective> objectives = new HashMap<>();

    public ScoreObjective getObjective(String name) {
        return objectives.get(name);
    }

    public ScoreObjective addObjective(String name) {
        return objectives.computeIfAbsent(name, ScoreObjective::new);
    }
}

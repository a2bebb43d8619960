/* Stand-in for the game (Minecraft 1.16.5): the world's scoreboard with its objectives by name, the objectives shown in the display slots, the players' scores and the teams. */
package net.minecraft.scoreboard;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, ScoreObjective> objectives = new HashMap<>();
    private final ScoreObjective[] displaySlots = new ScoreObjective[19];
    private final Map<String, Map<ScoreObjective, Score>> scores = new HashMap<>();
    private final Map<String, ScorePlayerTeam> teams = new LinkedHashMap<>();

    public ScoreObjective getObjective(String name) {
        return objectives.get(name);
    }

    public ScoreObjective addObjective(String name) {
        // Reuses a taken name; the game throws.
        return objectives.computeIfAbsent(name, ScoreObjective::new);
    }

    /** Slot 0 list, 1 sidebar, 2 below the name. */
    public ScoreObjective getObjectiveInDisplaySlot(int slot) {
        return displaySlots[slot];
    }

    public void setObjectiveInDisplaySlot(int slot, ScoreObjective objective) {
        displaySlots[slot] = objective;
    }

    public Score getOrCreateScore(String player, ScoreObjective objective) {
        return scores.computeIfAbsent(player, p -> new HashMap<>()).computeIfAbsent(objective, o -> new Score());
    }

    public Collection<ScorePlayerTeam> getTeams() {
        return teams.values();
    }

    public ScorePlayerTeam createTeam(String name) {
        return teams.computeIfAbsent(name, ScorePlayerTeam::new);
    }

    public void addPlayerToTeam(String player, ScorePlayerTeam team) {
        // The game first drops the player's previous team.
        team.getMembershipCollection().add(player);
    }
}

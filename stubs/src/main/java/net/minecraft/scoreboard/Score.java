/* Stand-in for the game (Minecraft 1.16.5): a player's points on an objective. */
package net.minecraft.scoreboard;

public class Score {
    private int scorePoints;

    public int getScorePoints() {
        return scorePoints;
    }

    public void setScorePoints(int points) {
        this.scorePoints = points;
    }
}

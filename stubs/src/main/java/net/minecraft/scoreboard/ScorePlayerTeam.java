/* Stand-in for the game (Minecraft 1.16.5): a team on the scoreboard, with its members' names and the prefix shown before them. */
package net.minecraft.scoreboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class ScorePlayerTeam extends Team {
    private final String name;
    /**
     * Allows duplicates; the game keeps members in a set.
     */
    private final List<String> members = new ArrayList<>();
    private ITextComponent prefix = new StringTextComponent("");

    public ScorePlayerTeam(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public Collection<String> getMembershipCollection() {
        return members;
    }

    public ITextComponent getPrefix() {
        return prefix;
    }

    public void setPrefix(ITextComponent prefix) {
        this.prefix = prefix;
    }
}

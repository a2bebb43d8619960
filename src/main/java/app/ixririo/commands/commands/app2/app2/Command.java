package app.ixririo.commands.commands.app2.app2;

import app.timing.GameAccess;
import app.utils.ChatUtil;

/**
 * A chat command: typed as the prefix and the command's name or alias, then its arguments.
 */
public abstract class Command implements GameAccess {
    private final String name;
    private final String alias;
    private final String description;

    public Command(String name, String alias, String description) {
        this.name = name;
        this.alias = alias;
        this.description = description;
    }

    /**
     * Runs the command; args[0] is the name it was typed under.
     */
    public abstract void execute(String[] args);

    public boolean matches(String typed) {
        return typed.equalsIgnoreCase(name) || typed.equalsIgnoreCase(alias);
    }

    public void sendMessage(String message) {
        ChatUtil.sendMessage(message);
    }
}

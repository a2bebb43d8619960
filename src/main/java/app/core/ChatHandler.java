package app.core;

import java.util.ArrayList;
import java.util.List;

import app.event.CancellableEvent;
import app.event.app2.events.ChatEvent;
import app.ixririo.commands.commands.app2.app2.DropShulkersCommand;
import app.ixririo.commands.commands.app2.app2.Command;
import app.ixririo.commands.commands.app2.app2.FriendCommand;

/**
 * Hands chat lines that start with the prefix to the commands; a line a command takes is not
 * sent to the server.
 */
public class ChatHandler {
    public static final String PREFIX = ".";
    private final List<Command> commands = new ArrayList<>();

    public void init() {
        commands.add(new DropShulkersCommand());
        commands.add(new FriendCommand());
    }

    public void onEvent(CancellableEvent event) {
        if (!(event instanceof ChatEvent chat) || chat.getType() != ChatEvent.Type.SEND || !chat.getMessage().startsWith(PREFIX))
            return;
        String[] args = chat.getMessage().substring(PREFIX.length()).split(" ");
        for (Command command : commands) {
            if (command.matches(args[0])) {
                event.cancel();
                command.execute(args);
            }
        }
    }
}

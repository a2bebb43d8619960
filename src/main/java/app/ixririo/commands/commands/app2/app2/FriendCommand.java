package app.ixririo.commands.commands.app2.app2;

import app.config.ClientCore;

public class FriendCommand extends Command {

    public FriendCommand() {
        super("Друзья", "друг", "Добавляет и удаляет друзей");
    }

    @Override
    public void execute(String[] args) {
        // args[1] is the action and args[2] the friend's name
        if (args.length < 3 || !args[1].equalsIgnoreCase("добавить") && !args[1].equalsIgnoreCase("удалить")) {
            sendMessage("Использование: .друг добавить <ник> или .друг удалить <ник>");
            return;
        }
        if (args[1].equalsIgnoreCase("добавить")) {
            ClientCore.friendManager.addFriend(args[2]);
            sendMessage("Добавил " + args[2] + " в друзья");
        } else {
            ClientCore.friendManager.removeFriend(args[2]);
            sendMessage("Удалил " + args[2] + " из друзей");
        }
    }
}

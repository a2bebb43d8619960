/*
 * Keeps an in-memory list of friend names mirrored to a text file under the game directory, one
 * name per line. init either creates the file empty or loads it once. Each add, remove or clear
 * rewrites the whole file from the list, so init must run before any change or the stored names
 * are overwritten.
 */
package app.friends.store;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class FriendManager
{
    private final List<Friend> friends = new ArrayList<>();
    /**
     * Resolved when the class loads, so Minecraft.getInstance() must already return the game
     * instance by then.
     */
    public static final File friendsFile = new File(Minecraft.getInstance().gameDir, "nimbus/friends.json");

    public void init() throws IOException {
        if (!friendsFile.exists()) {
            friendsFile.createNewFile();
        } else {
            load();
        }
    }

    /**
     * There is no duplicate check, so adding a name twice stores and saves it twice.
     */
    public void addFriend(String name) {
        friends.add(new Friend(name));
        save();
    }

    /**
     * Exact, case-sensitive match, while removeFriend ignores case and so removes every spelling
     * of the name.
     */
    public boolean isFriend(String name) {
        return friends.stream().anyMatch(friend -> friend.getName().equals(name));
    }
    public void removeFriend(String name) {
        friends.removeIf(friend -> friend.getName().equalsIgnoreCase(name));
        save();
    }

    public void clearFriends() {
        friends.clear();
        save();
    }

    /**
     * Returns the live list, so changes made through it are not written to disk until save runs.
     */
    public List<Friend> getFriends() {
        return friends;
    }

    public void save() {
        try {
            final StringBuilder builder = new StringBuilder();
            friends.forEach(friend -> builder.append(friend.getName()).append("\n"));
            Files.write(friendsFile.toPath(), builder.toString().getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void load() {
        try {
            final BufferedReader reader = new BufferedReader(new InputStreamReader(new DataInputStream(new FileInputStream(friendsFile.getAbsolutePath()))));
            String line;
            while ((line = reader.readLine()) != null) {
                friends.add(new Friend(line));
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

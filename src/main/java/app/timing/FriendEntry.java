/*
 * Pairs a name with an integer uid, both fixed in the constructor and exposed only through
 * getters.
 */
package app.timing;

public class FriendEntry
{
    private final String name;
    private final int uid;

    public String getName() {
        return name;
    }

    public int getUid() {
        return uid;
    }

    public FriendEntry(String name, int uid) {
        this.name = name;
        this.uid = uid;
    }
}

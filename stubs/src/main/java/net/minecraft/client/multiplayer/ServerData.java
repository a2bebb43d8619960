/* Stand-in for the game (Minecraft 1.16.5): the server the client joined. */
package net.minecraft.client.multiplayer;

public class ServerData {
    public String serverName;
    /** The address (serverIP), under the name the files read. */
    public String ip;

    public ServerData(String name, String ip) {
        this.serverName = name;
        this.ip = ip;
    }
}

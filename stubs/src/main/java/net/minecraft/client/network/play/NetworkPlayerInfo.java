/* Stand-in for the game (Minecraft 1.16.5): a player's tab-list entry. */
package net.minecraft.client.network.play;

import com.mojang.authlib.GameProfile;

public class NetworkPlayerInfo {
    private final GameProfile gameProfile;
    private final int responseTime;

    public NetworkPlayerInfo(GameProfile gameProfile, int responseTime) {
        this.gameProfile = gameProfile;
        this.responseTime = responseTime;
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    /** The ping in milliseconds. */
    public int getResponseTime() {
        return responseTime;
    }
}

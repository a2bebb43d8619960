/*
 * Checks that HudUtil takes the ping from the local player's tab entry and the address from
 * Minecraft's current server data, giving an empty address while an integrated server runs.
 */
package app.render.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import app.TestWorld;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.network.play.NetworkPlayerInfo;

class HudUtilTest {
    @Test
    void pingComesFromThePlayersTabEntryAndTheAddressFromTheServerJoined() {
        ClientPlayerEntity player = TestWorld.create();
        Minecraft mc = Minecraft.getInstance();
        // With no tab entry for the player, the ping is 0 and its text "0".
        assertEquals(0, HudUtil.getPing());
        assertEquals("0", HudUtil.getPingText());
        player.connection.playerInfoMap.put(player.getUniqueID(), new NetworkPlayerInfo(player.getGameProfile(), 57));
        assertEquals(57, HudUtil.getPing());
        // The text has one decimal in the default locale, so the expectation is formatted the same
        // way.
        assertEquals(String.format("%.1f", 57.0), HudUtil.getPingText());

        assertEquals("", HudUtil.getServerIp());
        mc.currentServerData = new ServerData("RW", "mc.reallyworld.ru");
        assertEquals("mc.reallyworld.ru", HudUtil.getServerIp());
        mc.integratedServerIsRunning = true;
        assertEquals("", HudUtil.getServerIp());

        // Resets the shared Minecraft state so later tests start without server data or tab
        // entries.
        mc.integratedServerIsRunning = false;
        mc.currentServerData = null;
        player.connection.playerInfoMap.clear();
    }
}

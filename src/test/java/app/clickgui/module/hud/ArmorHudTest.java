/*
 * Renders the HUD module's elements through overlay frames of a freshly started client. The tests
 * check which panel each element draws in, how notifications slide out and expire, and how ping
 * and TPS change the drawn width. Each test starts with the panel file deleted and the HUD
 * enabled. only() picks the single option that draws, and rightEdge() scans pixel columns to
 * measure how far a box reaches.
 */
package app.clickgui.module.hud;

import static app.TestClient.drawnInPanel;
import static app.TestClient.overlayFrame;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import app.GlTestContext;
import app.TestClient;
import app.clickgui.module.Module2;
import app.clickgui.ui.panel.DraggablePanel;
import app.clickgui.ui.panel.PanelStorage;
import app.config.ClientCore;
import app.util.font.Fonts;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.network.play.server.SUpdateTimePacket;

class ArmorHudTest {
    private final Minecraft mc = Minecraft.getInstance();
    private ArmorHud hud;

    /**
     * Turns on only the given option out of the 15 and turns all the others off; -1 turns every
     * option off.
     */
    private void only(int element) {
        for (int i = 0; i < 15; i++)
            hud.modeSetting.setOptionOn(i, i == element);
    }

    @BeforeEach
    void start() {
        // Deleting the saved panel positions makes every panel start where the client first places
        // it.
        PanelStorage.FILE.delete();
        TestClient.start();
        hud = ClientCore.moduleManager.theme;
        hud.setEnabled(true);
    }

    @Test
    void theElementListDecidesWhichElementsDrawEachInItsOwnPanel() throws Exception {
        mc.displayGuiScreen(new ChatScreen(""));
        Map<Integer, String> panels = Map.of(3, "KeyBinds-new", 4, "KeyStrokesHUD-new", 5, "TargetHUD-new", 6, "TimerHUD-new",
                8, "RWSchedules", 9, "FTSchedules", 10, "InventoryHUD-new", 11, "Watermark");
        // Each row holds an option index, then the x and y inside that option's panel where a 10×6
        // area is probed.
        int[][] inside = {{3, 20, 3}, {4, 30, 5}, {5, 40, 10}, {6, 20, 5}, {8, 30, 22}, {9, 20, 3}, {10, 60, 20}, {11, 20, 3}};
        // Options -1 and 0 have no panel in the map, so with either of them every probe must stay
        // empty.
        for (int element : new int[] {-1, 0, 3, 4, 5, 6, 8, 9, 10, 11}) {
            only(element);
            for (int i = 0; i < 3; i++, Thread.sleep(50))
                overlayFrame();
            for (int[] at : inside)
                assertEquals(at[0] == element, drawnInPanel(panels.get(at[0]), at[1], at[2], 10, 6), element + " in the panel of " + at[0]);
        }

        only(8);
        overlayFrame();
        List<app.items.app2.core.app2.Schedule> schedules = hud.rwSchedules.getSchedules();
        // The schedules come out ordered by the width of their names in the icon font, widest
        // first.
        for (int i = 1; i < schedules.size(); i++)
            assertTrue(Fonts.ICONS[14].getStringWidth(schedules.get(i - 1).getName()) >= Fonts.ICONS[14].getStringWidth(schedules.get(i).getName()));
    }

    @Test
    void notificationsAreDrawnSlideOutAndExpire() throws Exception {
        only(2);
        ClientCore.notifications.add("Friend added", "Friends", 1);
        int right = mc.getMainWindow().getScaledWidth(), bottom = mc.getMainWindow().getScaledHeight();
        overlayFrame();
        overlayFrame();
        // After two frames the toast shows in the 50×35 area that starts 60 px left of and 40 px
        // above the bottom-right corner.
        assertTrue(GlTestContext.drawnIn(right - 60, bottom - 40, 50, 35));
        Thread.sleep(800);
        overlayFrame();
        overlayFrame();
        assertFalse(GlTestContext.drawnIn(0, 0, right, bottom), "slid out past the edge");
        // With the option turned off, nothing is drawn in the toast area even on a new frame.
        hud.modeSetting.setOptionOn(2, false);
        overlayFrame();
        assertFalse(GlTestContext.drawnIn(right - 60, bottom - 40, 50, 35));
    }

    /** The rightmost column drawn in the rows from y to y + height. */
    private static int rightEdge(int y, int height) {
        // Starts at the screen width and steps left while the one-column strip is empty; it
        // returns 0 if nothing in those rows is drawn.
        int x = Minecraft.getInstance().getMainWindow().getScaledWidth();
        while (x > 0 && !GlTestContext.drawnIn(x - 1, y, 1, height))
            x--;
        return x;
    }

    @Test
    void pingAndTpsComeFromThePlayersTabEntryAndTheSharedTracker() throws Exception {
        mc.player.connection.handlePacket(new SUpdateTimePacket(1));
        // firstPacket records when the first time update was handled, for the wait further down.
        long firstPacket = System.nanoTime();
        only(11);
        DraggablePanel watermark = PanelStorage.panels.get("Watermark");
        overlayFrame();
        // This is the watermark's right edge without a tab entry for the player. Adding the
        // player's own entry must push that edge more than 10 columns further right.
        int noEntry = rightEdge((int) watermark.getY() + 4, 4);
        UUID id = mc.player.getUniqueID();
        mc.player.connection.playerInfoMap.put(id, new NetworkPlayerInfo(new GameProfile(id, "Player"), 123456));
        overlayFrame();
        assertTrue(rightEdge((int) watermark.getY() + 4, 4) > noEntry + 10, "the ping widens the watermark");

        hud.setEnabled(false);
        Module2 coords = ClientCore.moduleManager.coords;
        coords.setEnabled(true);
        // the TPS box, its fill faded in whatever the time between frames
        int row = mc.getMainWindow().getScaledHeight() - 26;
        ClientCore.moduleManager.coords.themeAnimation.setValue(1);
        overlayFrame();
        int tps20 = rightEdge(row, 10);
        // Waits until 2100 ms after the first packet before sending the second one. The tracker
        // then reports under 10, and the TPS box loses a digit.
        Thread.sleep(Math.max(0, 2100 - (System.nanoTime() - firstPacket) / 1_000_000));
        mc.player.connection.handlePacket(new SUpdateTimePacket(2));
        assertTrue(ClientCore.tpsTracker.getTps() < 10);
        overlayFrame();
        assertTrue(rightEdge(row, 10) < tps20, "one digit less: " + ClientCore.tpsTracker.getTps());
    }
}

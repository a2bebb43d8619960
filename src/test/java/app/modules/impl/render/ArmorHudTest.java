/*
 * Checks that HUD modules draw their panels when enabled and that the staff list is built from
 * scoreboard teams and the tab list. Each test turns exactly one module on through only(), draws
 * overlay frames and samples pixels in a panel's area or at fixed screen points. The client, the
 * module manager in modules, the panels in PanelStorage and the Minecraft singleton are shared, so
 * settings a test changes stay set for any test that follows.
 */
package app.modules.impl.render;

import static app.TestClient.drawnInPanel;
import static app.TestClient.overlayFrame;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import app.GlTestContext;
import app.TestClient;
import app.clickgui.module.ModuleManager;
import app.clickgui.module.Module2;
import app.clickgui.ui.panel.DraggablePanel;
import app.clickgui.ui.panel.PanelStorage;
import app.config.ClientCore;
import app.event.EventDispatcher;
import app.event.app2.events.EventUpdate;
import app.module.impl.hud.ArmorHud.Staff;
import app.module.impl.hud.ArmorHud.Status;
import app.util.font.Fonts;
import net.minecraft.client.Minecraft;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;


class ArmorHudTest {
    private final Minecraft mc = Minecraft.getInstance();
    private ModuleManager modules;

    @BeforeEach
    void start() {
        // The stored panel file is removed before the client starts, so each test begins without
        // one written by an earlier test.
        PanelStorage.FILE.delete();
        TestClient.start();
        modules = ClientCore.moduleManager;
    }

    /**
     * With null no module matches, so every module ends up disabled.
     */
    private void only(Module2 module) {
        for (Module2 m : modules.getModules())
            m.setEnabled(m == module);
    }

    @Test
    void eachOtherHudClassDrawsItsElementWhenEnabled() throws Exception {
        only(null);
        overlayFrame();
        // With all modules off, the whole 854 by 480 frame must stay undrawn, so each later check
        // sees only the enabled module's own drawing.
        assertFalse(GlTestContext.drawnIn(0, 0, 854, 480));
        // Each row pairs a module with the name of a panel it draws; schedules appears twice
        // because it draws two panels.
        Object[][] drawn = {{modules.overlay, "PotionStatus"}, {modules.schedules, "RWSchedules"}, {modules.schedules, "StaffList-new"},
                {modules.arrayList, "ArrayList"}};
        // the potion panel's background fades in from black: taken to its end, whatever the time between frames
        modules.overlay.fadeTimer.setValue(1);
        for (Object[] element : drawn) {
            only((Module2) element[0]);
            // only() has just switched Timer off; turning it back on gives the module list an
            // enabled module to show as a row.
            modules.timer.setEnabled(true);
            overlayFrame();
            overlayFrame();
            assertTrue(drawnInPanel((String) element[1], -4, 2, 12, 6), (String) element[1]);
        }
        only(modules.coords);
        overlayFrame();
        // Coordinates are looked for in a 20 by 35 area from (6, 440), near the bottom left corner
        // of the 480 high frame.
        assertTrue(GlTestContext.drawnIn(6, 440, 20, 35), "coords");

        only(modules.hud);
        modules.theme.modeSetting.setOptionOn(11, true);
        modules.theme.modeSetting.setOptionOn(13, true);
        overlayFrame();
        assertTrue(drawnInPanel("Watermark", -4, 2, 12, 6), "the element dispatch draws the Hud's watermark");
        assertTrue(drawnInPanel("PotionStatus", -4, 2, 12, 6), "and the potions list");
    }

    @Test
    void theModuleListPastTheMiddleDrawsEachRowsAccentBarAtItsLeftEdge() {
        only(modules.arrayList);
        modules.timer.setEnabled(true);
        // Taken to its end, like the potion fade, so the colours don't depend on the time between
        // frames.
        modules.arrayList.themeAnimation.setValue(1);
        DraggablePanel list = PanelStorage.panels.get("ArrayList");
        // At x 600 the panel lies past the middle of the 854 wide frame, the case where the accent
        // bar goes on each row's left edge.
        list.setX(600);
        overlayFrame();
        // the Timer row, right-aligned at x + 110 on its white background
        float left = list.getX() + 2 - Fonts.fonts[14].getStringWidth("Timer") - 5 + 110;
        // One pixel right of the row's left edge and 5 below the panel top must show the bar, not
        // the white background.
        assertNotEquals(0xFFFFFF, GlTestContext.pixel((int) left + 1, (int) list.getY() + 5));
    }

    /**
     * Gives each player a team of their own with the given prefix; a tab entry, under a fresh
     * random UUID and with 0 ping, is added only when inTab is set.
     */
    private void player(Scoreboard board, String team, String prefix, String name, boolean inTab) {
        ScorePlayerTeam t = board.createTeam(team);
        t.setPrefix(new StringTextComponent(prefix));
        board.addPlayerToTeam(name, t);
        UUID id = UUID.randomUUID();
        if (inTab)
            mc.getConnection().playerInfoMap.put(id, new NetworkPlayerInfo(new GameProfile(id, name), 0));
    }

    @Test
    void staffAreListedByPrefixOrNameAndThoseMissingFromTheTabListAsVanished() {
        Scoreboard board = mc.world.getScoreboard();
        // Emptied so that only the entries added here decide who counts as present.
        mc.getConnection().playerInfoMap.clear();
        player(board, "a", "[Admin] ", "Boss", true);
        player(board, "b", "", "HelperGuy", true);
        player(board, "c", "[Игрок] ", "Plain", true);
        player(board, "d", "[Хелпер] ", "Hidden", false);
        player(board, "e", "", "Ghost", false);
        player(board, "f", "[Admin] ", "Player", true);
        only(modules.hud);
        // With the hud module on, the update event rebuilds ArmorHud.staffs from the board and the
        // tab list.
        EventDispatcher.onEvent(new EventUpdate());

        List<Staff> staff = app.module.impl.hud.ArmorHud.staffs;
        // Plain, Ghost and Player are expected to be left out; Hidden is kept by its prefix and,
        // having no tab entry, is the one marked VANISHED.
        assertEquals(List.of("Boss", "HelperGuy", "Hidden"), staff.stream().map(Staff::getName).toList());
        assertEquals(List.of(Status.NONE, Status.NONE, Status.VANISHED), staff.stream().map(Staff::getStatus).toList());
        assertEquals("[Admin] ", staff.get(0).getPrefix().getString());

        // On the white panel of the light theme the rows are drawn in its dark text colour.
        only(modules.schedules);
        modules.schedules.themeAnimation.setValue(1);
        overlayFrame();
        overlayFrame();
        DraggablePanel list = PanelStorage.panels.get("StaffList-new");
        boolean dark = false;
        for (int x = 0; x < 40; x++)
            dark |= GlTestContext.pixel((int) list.getX() + 5 + x, (int) list.getY() + 22) < 0x808080;
        assertTrue(dark);
    }
}

/*
 * Checks TrailModule from a third-person camera behind the player. In the first test, the player
 * is walked four blocks toward +Z and then two toward +X, with one frame rendered per step. The
 * ribbon must then appear on the left of the screen and nothing on the right. In the second test,
 * in the "Новый" mode, moving the player between a tick and an update spawns particles that are
 * drawn below the centre. Then a ClearEvent and, in a second pass, a ResetEvent must each empty
 * the particles so that nothing is drawn there.
 */
package client.module.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import app.GlTestContext;
import app.TestClient;
import app.TestWorld;
import app.event.EventDispatcher;
import app.event.app2.events.EventUpdate;
import app.timing.Stopwatch;
import client.event.impl.world.ClearEvent;
import client.event.impl.world.ResetEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.settings.PointOfView;

class TrailModuleTest {
    private final Minecraft mc = Minecraft.getInstance();

    @AfterEach
    void firstPerson() {
        mc.gameSettings.setPointOfView(PointOfView.FIRST_PERSON);
    }

    @Test
    void theRibbonFollowsThePlayersRecentPositions() {
        TestClient.start();
        mc.gameSettings.setPointOfView(PointOfView.THIRD_PERSON_BACK);
        mc.player.rotationYaw = 180;
        TestWorld.enable(TrailModule.class);
        // four blocks toward +Z, then two toward +X: looking back along -Z from 4 blocks behind, the camera sees the first stretch on its left
        for (int step = 0; step <= 6; step++) {
            // Steps 0 to 4 move z from 0.5 to 4.5 at x 0.5; steps 5 and 6 keep z at 4.5 and move x
            // to 1.5 and then 2.5.
            mc.player.setPosition(0.5 + Math.max(0, step - 4), 64, 0.5 + Math.min(step, 4));
            // One frame per position gives the module each position to record; setting all
            // positions before a single frame would leave no trail.
            Main.frame(mc, 1);
        }
        int sky = GlTestContext.pixel(5, 5);
        assertNotEquals(sky, GlTestContext.pixel(300, 340));
        assertEquals(sky, GlTestContext.pixel(600, 340), "nothing on the right");
    }

    @Test
    void newModeSpawnsParticlesBehindAMovingPlayerAndAWorldChangeOrRespawnClearsThem() throws Exception {
        TestClient.start();
        mc.gameSettings.setPointOfView(PointOfView.THIRD_PERSON_BACK);
        mc.player.rotationYaw = 180;
        TrailModule trail = TestWorld.enable(TrailModule.class);
        trail.modeSetting.setMode("Новый");
        // The particle list and each particle's timer are private, so they are reached by
        // reflection, using the nested class name Particle.
        Field particles = TrailModule.class.getDeclaredField("particles"), timer = Class.forName(TrailModule.class.getName() + "$Particle").getDeclaredField("timer");
        particles.setAccessible(true);
        timer.setAccessible(true);
        // The whole scenario runs once for each of the two events, so each event is shown to clear
        // particles that were just spawned.
        for (Object reset : new Object[] {new ClearEvent(), new ResetEvent()}) {
            mc.player.setPosition(0.5, 64, 0.5);
            // The tick records the starting position, so the update after the move sees a player
            // who has moved half a block.
            Main.tick(mc);
            mc.player.setPosition(0.5, 64, 1);
            // This update is where the particles are spawned behind the moving player.
            EventDispatcher.onEvent(new EventUpdate());
            // The player is moved on before drawing, so the camera is 2.6 blocks further along and
            // the particles are seen from in front of them.
            mc.player.setPosition(0.5, 64, 3.6);
            // the fade-in starts at a frame within a particle's first 250 ms: its clock is held there, however slow the machine
            for (Object particle : (List<?>) particles.get(trail))
                ((Stopwatch) timer.get(particle)).setLastReset(Long.MAX_VALUE);
            Main.frame(mc, 1);
            Thread.sleep(300); // the fade-in runs 250 ms of the wall clock
            Main.frame(mc, 1);
            int sky = GlTestContext.pixel(5, 5);
            assertTrue(drawnNear(427, 307, sky), "a particle 2.3 blocks ahead of the player, below the camera 4 blocks behind it");

            // Both event types are dispatched through the CancellableEvent type.
            EventDispatcher.onEvent((app.event.CancellableEvent) reset);
            Main.frame(mc, 1);
            // The same square is checked once more after the reset, so nothing may be drawn there
            // any longer.
            assertFalse(drawnNear(427, 307, sky));
        }
    }

    /** Whether any pixel within 8 of (x, y) differs from the sky; the particles drift at random. */
    private static boolean drawnNear(int x, int y, int sky) {
        // Scans the 17 by 17 square around the point and stops at the first pixel that differs
        // from the sky.
        for (int dx = -8; dx <= 8; dx++)
            for (int dy = -8; dy <= 8; dy++)
                if (GlTestContext.pixel(x + dx, y + dy) != sky)
                    return true;
        return false;
    }
}

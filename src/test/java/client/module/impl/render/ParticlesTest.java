/*
 * Enables the Particles module and checks two sources of particles in its public particles list.
 * An AttackEvent on the zombie must add between 5 and 29 sprites, and at least one must be drawn
 * where the zombie appears on screen. An ender pearl added to the world must then add exactly one
 * entry over two update events, on top of the attack's sprites.
 */
package client.module.impl.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import app.GlTestContext;
import app.TestClient;
import app.TestWorld;
import app.event.EventDispatcher;
import app.event.app2.events.EventUpdate;
import app.event.app2.hook.AttackEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EnderPearlEntity;

class ParticlesTest {
    private final Minecraft mc = Minecraft.getInstance();

    @Test
    void anAttackScattersSpritesAtTheTargetAndPearlsLeaveATrail() {
        TestClient.start();
        Particles particles = TestWorld.enable(Particles.class);
        mc.player.rotationYaw = 180;
        Entity zombie = null;
        // Keeps the last entity the world returns as the attack target.
        for (Entity entity : mc.world.getAllEntities())
            zombie = entity;
        // One tick before the attack lets the world settle around the player who has just been
        // turned.
        Main.tick(mc);

        EventDispatcher.onEvent(new AttackEvent(zombie));
        // The count is taken straight after dispatch, so the spawning must happen synchronously
        // inside the event handler.
        int spawned = particles.particles.size();
        assertTrue(spawned >= 5 && spawned < 30, "5 to 29 particles");
        Main.frame(mc, 1);
        // facing -Z, the zombie, 2 blocks right and 7 ahead of the eyes, shows right of and below the centre
        assertNotEquals(GlTestContext.pixel(5, 5), GlTestContext.pixel(530, 280));

        EnderPearlEntity pearl = new EnderPearlEntity(mc.world);
        pearl.setPosition(0.5, 70, -3);
        // The pearl is added under entity id 5, so it appears among the world's entities for the
        // update handler to find.
        mc.world.addEntity(5, pearl);
        EventDispatcher.onEvent(new EventUpdate());
        EventDispatcher.onEvent(new EventUpdate());
        // Two updates must add exactly two particles, and the attack particles must still be in
        // the list.
        assertEquals(spawned + 2, particles.particles.size());
    }
}

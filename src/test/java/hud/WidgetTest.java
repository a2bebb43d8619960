/*
 * Builds a test world with the player at (3.5, 70, -2.5) and yaw 45, then enables the Widget
 * module. It checks that the first EventUpdate spawns a RemoteClientPlayerEntity under id 1337.
 * That entity must have a fixed name and health, the player's height and yaw, and the very same
 * inventory object. Later updates must leave that entity in place, and disabling the module must
 * remove it from the world.
 */
package hud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import app.TestWorld;
import app.event.EventDispatcher;
import app.event.app2.events.EventUpdate;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.entity.player.RemoteClientPlayerEntity;

class WidgetTest {
    @Test
    void aCopyOfThePlayerStandsInTheWorldWhileEnabled() {
        // TestWorld.create returns the local player, and later checks compare against its fields.
        ClientPlayerEntity player = TestWorld.create();
        player.setPosition(3.5, 70, -2.5);
        player.rotationYaw = 45;
        Widget fakePlayer = TestWorld.enable(Widget.class);

        // The copy does not exist until the first update after enabling; the lookup of id 1337
        // relies on that update.
        EventDispatcher.onEvent(new EventUpdate());
        RemoteClientPlayerEntity copy = (RemoteClientPlayerEntity) Minecraft.getInstance().world.getEntityByID(1337);
        assertEquals("терпила", copy.getGameProfile().getName());
        assertEquals(70, copy.getPosY());
        assertEquals(45, copy.rotationYaw);
        assertEquals(1488f, copy.getHealth());
        // assertSame requires that the copy holds the player's own inventory object, not a copy of
        // it.
        assertSame(player.inventory, copy.inventory);

        // built once: a later update leaves it where it was spawned
        player.setPosition(9.5, 64, 9.5);
        EventDispatcher.onEvent(new EventUpdate());
        assertSame(copy, Minecraft.getInstance().world.getEntityByID(1337));
        // The copy keeps x 3.5 even though the player moved to 9.5, so the update does not follow
        // the player.
        assertEquals(3.5, copy.getPosX());

        fakePlayer.setEnabled(false);
        // Disabling the module has to remove the copy from the world straight away, with no
        // further update.
        assertNull(Minecraft.getInstance().world.getEntityByID(1337));
    }
}

/*
 * Places a friend and a non-friend player on either side of the local player and enables
 * ArrowsModule. With the player facing +Z, the friend's arrow must be drawn left of centre in
 * 0x00FF00, and the other player's arrow right of centre in a different colour. It then turns on
 * distance labels through settingGroup option 1 and checks text appears above the friend's arrow.
 * Finally it turns the player round with the mouse and checks that the friend's arrow moves to the
 * mirrored spot on the right.
 */
package client.module.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import app.GlTestContext;
import app.TestClient;
import app.TestWorld;
import app.config.ClientCore;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.PlayerEntity;

class ArrowsModuleTest {
    private final Minecraft mc = Minecraft.getInstance();

    @Test
    void anArrowPointsAtEachOtherPlayerFriendsInTheFriendColour() {
        TestClient.start();
        // Removes ids 2 to 4 so that only the two players spawned here are drawn arrows.
        for (int id = 2; id <= 4; id++)
            mc.world.removeEntityFromWorld(id);
        // The friend is registered by name before spawning, so the first frame already colours it
        // as a friend.
        ClientCore.friendManager.addFriend("Friend");
        spawn(2, "Friend", 10.5);
        // Both players stand at z 0.5 and are about 10 blocks away on opposite sides along x.
        spawn(3, "Enemy", -9.5);
        Main.tick(mc);
        ArrowsModule arrows = TestWorld.enable(ArrowsModule.class);

        Main.frame(mc, 0);
        int sky = GlTestContext.pixel(5, 5);
        // facing +Z, the friend at +X is to the left of the centre (427, 240), the enemy to the right
        assertEquals(0x00FF00, GlTestContext.pixel(373, 234));
        int enemy = GlTestContext.pixel(481, 246);
        assertNotEquals(sky, enemy);
        assertNotEquals(0x00FF00, enemy);
        assertEquals(sky, GlTestContext.pixel(427, 240));
        // Option 1 starts on, which keeps the distance text off; no pixel above the friend's arrow
        // may be lit.
        assertEquals(0, litAboveTheFriendsArrow(sky));

        // with "Показ дистанций" no longer removed, the distance is written beside the arrow
        arrows.settingGroup.setOptionOn(1, false);
        Main.frame(mc, 0);
        assertTrue(litAboveTheFriendsArrow(sky) > 10);

        // the mouse turns the player round (0.15 degrees a pixel): the friend's arrow goes to the right
        arrows.settingGroup.setOptionOn(1, true);
        Main.onMouseMove(0, 0);
        // A move of 1000 pixels is 150° of pitch, which is clamped to 90. The 1200 pixels sideways
        // are 180° of yaw, so the player now faces -Z and the friend at +X swaps sides.
        Main.onMouseMove(1200, 1000);
        assertEquals(90, mc.player.rotationPitch);
        Main.frame(mc, 0);
        // The friend's colour now shows where the enemy's arrow was.
        assertEquals(0x00FF00, GlTestContext.pixel(481, 246));
    }

    /**
     * Counts non-sky pixels in the 13 by 34 box, 442 pixels in all, just above and right of the
     * friend's arrow tip, where the distance text is written.
     */
    private int litAboveTheFriendsArrow(int sky) {
        int lit = 0;
        for (int x = 383; x < 396; x++)
            for (int y = 200; y < 234; y++)
                if (GlTestContext.pixel(x, y) != sky)
                    lit++;
        return lit;
    }

    /**
     * Adds an unrelated player with a random UUID at ground level 64, standing on the z = 0.5
     * line.
     */
    private void spawn(int id, String name, double x) {
        PlayerEntity other = new PlayerEntity(mc.world, new GameProfile(UUID.randomUUID(), name));
        other.setPosition(x, 64, 0.5);
        mc.world.addEntity(id, other);
    }
}

package client.module.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.GlTestContext;
import app.RenderEvent;
import app.TestWorld;
import app.color.presets.ColorPresets;
import app.config.ClientCore;
import app.event.EventDispatcher;
import app.friends.store.FriendManager;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;

class ArrowsModuleTest {
    @Test
    void anArrowPointsAtEachOtherPlayerFriendsInTheFriendColour() {
        GlTestContext.open();
        TestWorld.create().setPosition(0, 64, 0);
        ClientCore.staffHandler = new ColorPresets();
        ClientCore.staffHandler.init();
        new File(Minecraft.getInstance().gameDir, "nimbus").mkdirs();
        ClientCore.commandHandler = new FriendManager();
        ClientCore.commandHandler.addFriend("Friend");
        spawn(2, "Friend", 10);
        spawn(3, "Enemy", -10);
        Minecraft.getInstance().world.tickEntities();
        ArrowsModule arrows = TestWorld.enable(ArrowsModule.class);

        render();

        // facing +Z, the friend at +X is to the left of the centre (427, 240), the enemy to the right
        assertEquals(0x00FF00, GlTestContext.pixel(373, 234));
        int enemy = GlTestContext.pixel(481, 246);
        assertNotEquals(0x000000, enemy);
        assertNotEquals(0x00FF00, enemy);
        assertEquals(0x000000, GlTestContext.pixel(427, 240));
        assertEquals(0, litAboveTheFriendsArrow());

        // with "Показ дистанций" no longer removed, the distance is written beside the arrow
        arrows.settingGroup.setOptionOn(1, false);
        GlTestContext.clear();
        render();
        assertTrue(litAboveTheFriendsArrow() > 10);
    }

    private static void render() {
        EventDispatcher.onEvent(new RenderEvent(new MatrixStack(), 0, Minecraft.getInstance().getMainWindow(), RenderEvent.Type.RENDER_2D));
    }

    private static int litAboveTheFriendsArrow() {
        int lit = 0;
        for (int x = 383; x < 396; x++)
            for (int y = 200; y < 234; y++)
                if (GlTestContext.pixel(x, y) != 0)
                    lit++;
        return lit;
    }

    private static void spawn(int id, String name, double x) {
        PlayerEntity other = new PlayerEntity(EntityType.PLAYER, Minecraft.getInstance().world);
        other.setCustomName(name);
        other.setPosition(x, 64, 0);
        Minecraft.getInstance().world.addEntity(id, other);
    }
}

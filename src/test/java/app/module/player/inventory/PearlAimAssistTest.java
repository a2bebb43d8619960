package app.module.player.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import app.TestWorld;
import app.clickgui.module.moduleinfo.app.BooleanValue;
import app.event.EventDispatcher;
import app.event.app2.events.TickEvent;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.entity.player.RemoteClientPlayerEntity;
import net.minecraft.entity.item.EnderPearlEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.CHeldItemChangePacket;
import net.minecraft.network.play.client.CPlayerTryUseItemPacket;

class PearlAimAssistTest {
    private final Minecraft mc = Minecraft.getInstance();
    private final List<Packet<?>> sent = mc.getConnection().sentPackets;

    /** An enemy 10 blocks east throws a pearl (entity id given) further east; a pearl waits in hotbar slot 4; one tick once the second between throws has passed. */
    private ClientPlayerEntity enemyThrows(int pearlId, boolean autoThrow) throws InterruptedException {
        ClientPlayerEntity player = TestWorld.create();
        TestWorld.fill(-10, 63, -10, 60, 63, 10, Blocks.STONE.getDefaultState());
        player.inventory.setInventorySlotContents(4, new ItemStack(Items.ENDER_PEARL));
        RemoteClientPlayerEntity enemy = new RemoteClientPlayerEntity(mc.world, new GameProfile(UUID.randomUUID(), "enemy"));
        enemy.setPosition(10.5, 64, 0.5);
        mc.world.addEntity(2, enemy);
        EnderPearlEntity pearl = new EnderPearlEntity(mc.world);
        pearl.setPosition(10.5, 65.6, 0.5);
        pearl.setMotion(1.2, 0.4, 0);
        mc.world.addEntity(pearlId, pearl);
        ((BooleanValue) TestWorld.enable(PearlAimAssist.class).getSettings().get(0)).setOn(autoThrow);

        Thread.sleep(1000); // the module waits a second between throws
        EventDispatcher.onEvent(new TickEvent());
        return player;
    }

    @Test
    void throwsAHotbarPearlAfterAnEnemyPearl() throws InterruptedException {
        ClientPlayerEntity player = enemyThrows(3, true);
        assertEquals(4, ((CHeldItemChangePacket) sent.get(0)).getSlotId());
        assertInstanceOf(CPlayerTryUseItemPacket.class, sent.get(1));
        assertEquals(0, player.inventory.currentItem);
        assertTrue(Math.abs(player.rotationYaw + 90) < 10, "facing +x, yaw " + player.rotationYaw);
        assertEquals("Игрок откинул перку!", mc.ingameGUI.getChatGUI().chatLines.get(mc.ingameGUI.getChatGUI().chatLines.size() - 2).getString());
    }

    @Test
    void withAutoThrowOffItOnlyAims() throws InterruptedException {
        ClientPlayerEntity player = enemyThrows(5, false);
        ((BooleanValue) TestWorld.enable(PearlAimAssist.class).getSettings().get(0)).setOn(true);
        assertTrue(Math.abs(player.rotationYaw + 90) < 10, "facing +x, yaw " + player.rotationYaw);
        assertTrue(sent.stream().noneMatch(CPlayerTryUseItemPacket.class::isInstance), "sent " + sent);
        assertEquals(0, player.inventory.currentItem);
    }
}

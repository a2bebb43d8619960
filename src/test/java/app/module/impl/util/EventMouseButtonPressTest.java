package app.module.impl.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import app.TestWorld;
import app.event.EventDispatcher;
import app.event.app2.events.TickEvent;
import app.event.events.player.PlayerTickEvent;
import app.module.Events.app2.ModeSetting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.main.Main;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.CHeldItemChangePacket;
import net.minecraft.network.play.client.CPlayerTryUseItemPacket;
import net.minecraft.network.play.server.SHeldItemChangePacket;

class EventMouseButtonPressTest {
    private final List<Packet<?>> sent = Minecraft.getInstance().getConnection().sentPackets;

    /** A player holding slot 0 with a pearl in hotbar slot 6, ClickPearl on with its default bind, the middle mouse button, pressed in the game. */
    private ClientPlayerEntity start(String mode) {
        ClientPlayerEntity player = TestWorld.create();
        player.inventory.setInventorySlotContents(6, new ItemStack(Items.ENDER_PEARL));
        EventMouseButtonPress module = TestWorld.enable(EventMouseButtonPress.class);
        ((ModeSetting) module.getSettings().get(1)).setMode(mode);
        Main.onMouseButton(GLFW.GLFW_MOUSE_BUTTON_MIDDLE, GLFW.GLFW_PRESS);
        EventDispatcher.onEvent(new PlayerTickEvent());
        return player;
    }

    @Test
    void throwsByPacketAndKeepsTheSlotTheServerMoves() {
        ClientPlayerEntity player = start("Обычный");
        assertEquals(6, ((CHeldItemChangePacket) sent.get(0)).getSlotId());
        assertInstanceOf(CPlayerTryUseItemPacket.class, sent.get(1));
        assertEquals(0, ((CHeldItemChangePacket) sent.get(2)).getSlotId());
        assertEquals(0, player.inventory.currentItem);

        // the server answers by moving the selection to the pearl; the next tick puts it back
        player.connection.handlePacket(new SHeldItemChangePacket(6));
        player.inventory.currentItem = 6;
        EventDispatcher.onEvent(new TickEvent());
        assertEquals(0, player.inventory.currentItem);
        EventDispatcher.onEvent(new PlayerTickEvent());
        assertEquals(3, sent.size(), "one throw per key press");
    }

    @Test
    void legitModeSelectsThePearlAndGoesBackAfter350Ms() throws InterruptedException {
        ClientPlayerEntity player = start("Легитный");
        assertEquals(6, player.inventory.currentItem);
        assertEquals(6, ((CHeldItemChangePacket) sent.get(0)).getSlotId());
        assertInstanceOf(CPlayerTryUseItemPacket.class, sent.get(1));

        EventDispatcher.onEvent(new TickEvent());
        assertEquals(6, player.inventory.currentItem);
        Thread.sleep(400);
        EventDispatcher.onEvent(new TickEvent());
        assertEquals(0, player.inventory.currentItem);
        assertTrue(sent.get(sent.size() - 1) instanceof CHeldItemChangePacket back && back.getSlotId() == 0);
    }
}

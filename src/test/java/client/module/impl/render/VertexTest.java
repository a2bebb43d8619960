/*
 * Drives the Vertex module by dispatching 3D render events directly and by handing
 * SUpdateTimePacket instances to the client connection. With option 0 on, one frame sets the day
 * time to 13000 and an incoming time packet is not added to receivedPackets. With option 0 off and
 * option 2 on, two frames leave the day time at 100, and time packets are recorded again.
 */
package client.module.impl.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.RenderEvent;
import app.TestClient;
import app.TestWorld;
import app.event.EventDispatcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.network.play.server.SUpdateTimePacket;

class VertexTest {
    @Test
    void customWorldHoldsTheTimeOfDayDropsTheServersTimeAndCyclesTheDrugTime() {
        TestClient.start();
        ClientPlayerEntity player = Minecraft.getInstance().player;
        Vertex customWorld = TestWorld.enable(Vertex.class);
        // Option 0 is the one that pins the time and blocks the server's time packets.
        customWorld.changeOptions.setOptionOn(0, true);
        worldFrame();
        assertEquals(13000, Minecraft.getInstance().world.getDayTime(), "night");
        // Records the packet count before the packet arrives, so the next assertion can show the
        // packet was dropped and not counted.
        int received = player.connection.receivedPackets.size();
        player.connection.handlePacket(new SUpdateTimePacket(6000));
        assertEquals(received, player.connection.receivedPackets.size());

        customWorld.changeOptions.setOptionOn(0, false);
        customWorld.changeOptions.setOptionOn(2, true);
        // Two frames are rendered before the check; the expected 100 is the day time after both.
        worldFrame();
        worldFrame();
        assertEquals(100, Minecraft.getInstance().world.getDayTime());
        player.connection.handlePacket(new SUpdateTimePacket(6000));
        // With option 0 off, the same packet is now counted, so only option 0 blocks it.
        assertEquals(received + 1, player.connection.receivedPackets.size());
    }

    private static void worldFrame() {
        // Dispatches a 3D render event with partial ticks 0, without rendering a whole frame.
        EventDispatcher.onEvent(new RenderEvent(new MatrixStack(), 0, Minecraft.getInstance().getMainWindow(), RenderEvent.Type.RENDER_3D));
    }
}

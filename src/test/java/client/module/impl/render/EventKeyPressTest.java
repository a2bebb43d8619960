/*
 * Checks the EventKeyPress crosshair by dispatching 2D overlay events straight to the
 * EventDispatcher and reading single pixels back from GlTestContext. In the starting mode, the top
 * of the ring shows the cooldown arc in a colour that is neither white nor black, and right after
 * a swing only the white ring is left. In the "Классический" mode, the right bar is white, turns
 * red while an entity is aimed at, and is not drawn at all in third person.
 */
package client.module.impl.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import app.GlTestContext;
import app.RenderEvent;
import app.TestClient;
import app.TestWorld;
import app.event.EventDispatcher;
import app.module.Events.app2.ModeSetting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.PointOfView;

class EventKeyPressTest {
    private final Minecraft mc = Minecraft.getInstance();

    @Test
    void crosshairRingShowsTheCooldownArcAndTheClassicBarsTurnRedOnAnEntity() {
        TestClient.start();
        GlTestContext.open(2);
        Minecraft.debugFPS = 0;
        EventKeyPress crosshair = TestWorld.enable(EventKeyPress.class);

        // ring of radius 3 + 2 around the centre (213.5, 120), fully covered by the arc when charged
        overlay();
        int arc = GlTestContext.pixel(427, 231);
        assertNotEquals(0xFFFFFF, arc, "theme coloured arc over the white ring");
        assertNotEquals(0x000000, arc);
        // A swing counter of zero means a swing has just happened, so the arc covers nothing and
        // the same pixel shows the bare white ring.
        mc.player.ticksSinceLastSwing = 0;
        // Clearing first matters: otherwise the arc pixel from the previous overlay would still be
        // in the buffer.
        GlTestContext.clear();
        overlay();
        assertEquals(0xFFFFFF, GlTestContext.pixel(427, 231));

        ((ModeSetting) crosshair.getSettings().get(0)).setMode("Классический");
        mc.player.ticksSinceLastSwing = 100;
        GlTestContext.clear();
        overlay();
        assertEquals(0xFFFFFF, GlTestContext.pixel(434, 240), "right bar two pixels out");
        // The overlay is drawn without clearing, because the red bar overwrites the white one at
        // the same pixel.
        mc.pointedEntity = mc.world.getAllEntities().iterator().next();
        overlay();
        assertEquals(0xFF0000, GlTestContext.pixel(434, 240));

        mc.gameSettings.setPointOfView(PointOfView.THIRD_PERSON_BACK);
        GlTestContext.clear();
        overlay();
        assertEquals(0x000000, GlTestContext.pixel(434, 240));
        // Restores the view and the aimed entity, because the Minecraft instance is shared with
        // the other tests.
        mc.gameSettings.setPointOfView(PointOfView.FIRST_PERSON);
        mc.pointedEntity = null;
    }

    private void overlay() {
        // Runs only the overlay handlers, with partial ticks 0, rather than a whole game frame.
        EventDispatcher.onEvent(new RenderEvent(new MatrixStack(), 0, mc.getMainWindow(), RenderEvent.Type.RENDER_2D));
    }
}

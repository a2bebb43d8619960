/*
 * Enables EventRender and renders whole frames. It checks that a pixel below the screen centre
 * matches the sky while the hand is empty. While either of two items is held, that pixel must
 * differ from the sky, and a pixel above the centre must still match it.
 */
package client.module.impl.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

import app.GlTestContext;
import app.TestClient;
import app.TestWorld;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;

class EventRenderTest {
    private final Minecraft mc = Minecraft.getInstance();

    @Test
    void funtimeRadiusRingsThePlayerOnlyWhileOneOfItsItemsIsHeld() {
        TestClient.start();
        TestWorld.enable(EventRender.class);
        Main.tick(mc);
        Main.frame(mc, 1);
        // The top-left corner is taken as the sky colour that every later pixel is compared with.
        int sky = GlTestContext.pixel(5, 5);
        assertEquals(sky, GlTestContext.pixel(427, 293));

        // The same two checks run for each item in turn, so each item must be able to show the
        // ring on its own.
        for (Item item : new Item[] {Items.nC, Items.mL}) {
            mc.player.setHeldItem(Hand.MAIN_HAND, new ItemStack(item));
            Main.frame(mc, 1);
            // the ring, 10 blocks out at the feet, crosses the view below the centre
            assertNotEquals(sky, GlTestContext.pixel(427, 293));
            assertEquals(sky, GlTestContext.pixel(427, 200));
        }
        // Empties the hand so the held item does not carry over into other tests that use the same
        // player.
        mc.player.setHeldItem(Hand.MAIN_HAND, ItemStack.EMPTY);
    }
}

/*
 * Checks that HotbarSwapper, given a pending slot, makes it the test player's current hotbar slot
 * when applyPendingSwap runs.
 */
package app.timing.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import app.TestWorld;
import net.minecraft.client.entity.player.ClientPlayerEntity;

class HotbarSwapperTest {
    @Test
    void aPendingSlotIsSelectedWhenTheSwapIsApplied() {
        ClientPlayerEntity player = TestWorld.create();
        HotbarSwapper swapper = new HotbarSwapper();
        swapper.setPendingSlot(5);
        swapper.applyPendingSwap(true);
        assertEquals(5, player.inventory.currentItem);
    }
}

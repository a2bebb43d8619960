/*
 * Checks that InventoryClicker.moveToOffhand moves a candidate item into the test player's
 * offhand, and that findEmptySlot(false) in InventoryClicker and InventoryUtil searches only the
 * main slots 9 to 35.
 */
package app.timing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import app.TestWorld;
import app.timing.inventory.InventoryUtil;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

class InventoryClickerTest {
    @Test
    void moveToOffhandPutsTheCandidateInTheOffhandSlot() {
        ClientPlayerEntity player = TestWorld.create();
        // Slot 20 holds Items.qn and hotbar slot 2 Items.lk; the test expects the lk stack to be
        // the one moved.
        player.inventory.setInventorySlotContents(20, new ItemStack(Items.qn));
        player.inventory.setInventorySlotContents(2, new ItemStack(Items.lk));

        InventoryClicker.moveToOffhand();

        assertSame(Items.lk, player.getHeldItemOffhand().getItem());
        // The stack is moved, not copied, so slot 2 is left empty.
        assertSame(Items.AIR, player.inventory.getStackInSlot(2).getItem());
    }

    @Test
    void armourAndOffhandAreNoInventorySlots() {
        ClientPlayerEntity player = TestWorld.create();
        for (int i = 9; i < 36; i++)
            player.inventory.setInventorySlotContents(i, new ItemStack(Items.DIAMOND));
        // With slots 9 to 35 full both searches give -1, though the hotbar, armour slots 36 to 39
        // and offhand slot 40 are empty.
        assertEquals(-1, InventoryClicker.findEmptySlot(false));
        assertEquals(-1, InventoryUtil.findEmptySlot(false));

        // the candidate already in the offhand is not taken for hotbar slot 4
        player.inventory.setInventorySlotContents(20, new ItemStack(Items.qn));
        player.inventory.setInventorySlotContents(40, new ItemStack(Items.lk));
        player.inventory.setInventorySlotContents(4, new ItemStack(Items.TORCH));
        InventoryClicker.moveToOffhand();
        assertSame(Items.lk, player.getHeldItemOffhand().getItem());
        // The torch in slot 4 stays, so nothing was swapped out of the offhand.
        assertSame(Items.TORCH, player.inventory.getStackInSlot(4).getItem());
    }
}

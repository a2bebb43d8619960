package app.timing;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import app.TestWorld;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

class InventoryClickerTest {
    @Test
    void moveToOffhandPutsTheCandidateInTheOffhandSlot() {
        ClientPlayerEntity player = TestWorld.create();
        player.inventory.setInventorySlotContents(20, new ItemStack(Items.qn));
        player.inventory.setInventorySlotContents(2, new ItemStack(Items.lk));

        InventoryClicker.moveToOffhand();

        assertSame(Items.lk, player.getHeldItemOffhand().getItem());
        assertSame(Items.AIR, player.inventory.getStackInSlot(2).getItem());
    }
}

package app.module.player.inventory;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import app.TestWorld;
import app.event.EventDispatcher;
import app.event.app2.events.EventUpdate;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.main.Main;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

class ModuleTest {
    @Test
    void wearsTheBetterChestplateOnceTheInventoryIsOpen() {
        ClientPlayerEntity player = TestWorld.create();
        player.inventory.armorInventory.set(2, new ItemStack(Items.IRON_CHESTPLATE));
        player.inventory.setInventorySlotContents(3, new ItemStack(Items.DIAMOND_CHESTPLATE));
        TestWorld.enable(Module.class);

        // "Только в инвентаре" is on: nothing moves while no inventory is open
        EventDispatcher.onEvent(new EventUpdate());
        assertSame(Items.IRON_CHESTPLATE, player.inventory.armorItemInSlot(2).getItem());

        // the game's inventory key
        Main.onKey(GLFW.GLFW_KEY_E, 0, GLFW.GLFW_PRESS, 0);
        EventDispatcher.onEvent(new EventUpdate());
        assertSame(Items.DIAMOND_CHESTPLATE, player.inventory.armorItemInSlot(2).getItem());
        assertSame(Items.IRON_CHESTPLATE, player.inventory.getStackInSlot(9).getItem());
        assertSame(ItemStack.EMPTY.getItem(), player.inventory.getStackInSlot(3).getItem());
    }
}

package app.timing;

import app.timing.inventory.InventoryUtil;
import net.minecraft.item.Items;
import net.minecraft.network.play.client.CHeldItemChangePacket;

public class ItemSwitcher implements GameAccess {
    public static void switchToItem() {
        int slot = InventoryUtil.findItemSlot(Items.mg);

        if (slot == -1) {
            return;
        }
        mc.player.inventory.currentItem = slot;
        mc.player.connection.sendPacket(new CHeldItemChangePacket(slot));
    }
}

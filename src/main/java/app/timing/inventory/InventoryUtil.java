package app.timing.inventory;

import app.event.app2.events.ClickEvent;
import app.timing.GameAccess;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.at;
import net.minecraft.item.g;
import net.minecraft.item.k;
import net.minecraft.item.BlockItem;
import net.minecraft.network.play.client.CHeldItemChangePacket;
import net.minecraft.network.play.client.CEntityActionPacket;
import net.minecraft.network.play.client.CPlayerTryUseItemPacket;
import net.minecraft.util.Hand;

public class InventoryUtil implements GameAccess {

    public static int findItemSlot(Item input) {
        for (int i = 0; i < 9; i++) {
            if (mc.player.inventory.getStackInSlot(i).getItem() == input)
                return i;
        }
        return -1;
    }

    public static int findFirstSlotOfKindK() {
        for(int i = 0; i < 9; i++) {
            if (mc.player.inventory.getStackInSlot(i).getItem() instanceof k)
                return i;
        }
        return -1;
    }

    public static int findFirstSlotOfKindAt() {
        for(int i = 0; i < 9; i++) {
            if (mc.player.inventory.getStackInSlot(i).getItem() instanceof at)
                return i;
        }
        return -1;
    }

    public static int findItemSlotIn(Item item, boolean hotbar) {
        for (int i = 0; i < (hotbar ? 9 : 45); i++) {
            if (mc.player.inventory.getStackInSlot(i).getItem() == item)
                return i;
        }

        return -1;
    }

    public static int findHotbarItemSlot(Item item) {
        for (int i = 0; i < 9; i++) {
            if (mc.player.inventory.getStackInSlot(i).getItem() == item)
                return i;
        }
        return -1;
    }


    public static boolean hasItemInHotbar(Item item) {
        for (int i = 0; i < 9; i++) {
            if (mc.player.inventory.getStackInSlot(i).getItem() == item) {
                return true;
            }
        }

        return false;
    }

    public static void moveItemToMainHand(Item item) {
        boolean switched;

        if (InventoryUtil.findInventorySlot(item) == -1)
            return;

        if (InventoryUtil.hasItemInHotbar(item)) {
            for (int i = 0; i < 9; i++) {
                if (mc.player.inventory.getStackInSlot(i).getItem() == item) {
                    switched = false;

                    if (i != mc.player.inventory.currentItem) {
                        mc.player.connection.sendPacket(new CHeldItemChangePacket(i));
                        switched = true;
                    }

                    mc.player.connection.sendPacket(new CPlayerTryUseItemPacket(Hand.MAIN_HAND));

                    if (switched) {
                        mc.player.connection
                                .sendPacket(
                                        new CHeldItemChangePacket(mc.player.inventory.currentItem));
                    }

                    break;
                }
            }
        }

        if (!InventoryUtil.hasItemInHotbar(item)) {
            for (int i = 0; i < 36; i++) {
                if (mc.player.inventory.getStackInSlot(i).getItem() == item) {
                    mc.playerController.windowClick(0, i, mc.player.inventory.currentItem % 8 + 1,
                            ClickType.SWAP, mc.player);
                    mc.player.connection
                            .sendPacket(
                                    new CHeldItemChangePacket(mc.player.inventory.currentItem % 8 + 1));
                    mc.player.connection.sendPacket(new CPlayerTryUseItemPacket(Hand.MAIN_HAND));
                    mc.player.connection
                            .sendPacket(
                                    new CHeldItemChangePacket(mc.player.inventory.currentItem));
                    mc.playerController.windowClick(0, i, mc.player.inventory.currentItem % 8 + 1,
                            ClickType.SWAP, mc.player);

                    break;
                }
            }
        }
    }

    public static int findInventorySlot(Item input) {
        for (ItemStack stack : mc.player.getArmorInventoryList()) {
            if (stack.getItem() == input)
                return -2;
        }

        int slot = -1;

        for (int i = 0; i < 36; ++i) {
            ItemStack s = mc.player.inventory.getStackInSlot(i);
            if (s.getItem() == input) {
                slot = i;
                break;
            }
        }

        // hotbar slots sit at 36-44 in the player container
        if (slot < 9 && slot != -1)
            slot += 36;

        return slot;
    }

    public static int findStackSlot(ItemStack input) {
        for (ItemStack stack : mc.player.getArmorInventoryList()) {
            if (stack == input)
                return -2;
        }

        int slot = -1;

        for ( int i = 0; i < 36; ++i) {
            ItemStack s = mc.player.inventory.getStackInSlot(i);
            if (s == input) {
                slot = i;
                break;
            }
        }

        if (slot < 9 && slot != -1)
            slot += 36;

        return slot;
    }

    public static void clearCursorAndClose() {
        if (mc.player.inventory.getItemStack()
                .getItem() != Items.AIR) {
            final int emptySlot = findEmptySlot(false);
            if (emptySlot != -1)
                mc.playerController
                        .windowClick(0, emptySlot, 0, ClickType.PICKUP, mc.player);
        }
        mc.player.closeScreen();
    }

    public static void handleSneakOnWindowClick(ClickEvent windowClick) {
        final boolean isSneaking = mc.player.isSneaking();

        if (windowClick.getClickStage() == ClickEvent.Stage.PRE) {
            mc.player.setSprinting(false);

            if (!isSneaking)
                return;

            mc.player.connection.sendPacket(new CEntityActionPacket(mc.player,
                    CEntityActionPacket.Action.RELEASE_SHIFT_KEY));
        }

        if (windowClick.getClickStage() == ClickEvent.Stage.POST) {
            if (!isSneaking)
                return;

            mc.player.connection.sendPacket(new CEntityActionPacket(mc.player,
                    CEntityActionPacket.Action.PRESS_SHIFT_KEY));
        }
    }

    public static int findEmptySlot(final boolean isStartingFromZero) {
        final int start = isStartingFromZero ? 0 : 9;
        final int end = isStartingFromZero ? 9 : 36;

        for (int i = start; i < end; ++i) {
            if (mc.player.inventory.getStackInSlot(i).isEmpty()) {
                return i;
            }
        }

        return -1;
    }

    public static void swapSlots(int from, int to, boolean air) {
        if (from == to)
            return;

        clickSlot(from, 0);
        clickSlot(to, 0);

        if (air)
            clickSlot(from, 0);
    }

    public static void clickSlot(int slot, int button) {
        mc.playerController
                .windowClick(0, slot, button, ClickType.PICKUP, mc.player);
    }

    public static void dropSlot(int slot) {
        mc.playerController.windowClick(0, slot, 0, ClickType.THROW, mc.player);
    }

    public static int findBlockSlot(boolean hotBar) {
        int startSlot = hotBar ? 0 : 9;
        int endSlot = hotBar ? 9 : 36;

        for (int i = startSlot; i < endSlot; i++) {
            ItemStack itemStack = mc.player.inventory.getStackInSlot(i);
            if (itemStack.getItem() instanceof BlockItem) {
                return i;
            }
        }
        return -1;
    }

    public static int findFirstSlotOfKindG() {
        for(int i = 0; i < 9; i++) {
            if (mc.player.inventory.getStackInSlot(i).getItem() instanceof g)
                return i;
        }
        return -1;
    }
}

package app.timing;

import app.event.app2.events.PacketEvent;
import lombok.Getter;
import net.minecraft.block.Block;
import net.minecraft.block.SlabBlock;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.an;

public class InventoryClicker implements GameAccess {
    @Getter
    private static InventoryClicker instance = new InventoryClicker();

    public static int findEmptySlot(final boolean inHotBar) {
        int start = inHotBar ? 0 : 9;
        int end = inHotBar ? 9 : 36;

        for (int i = start; i < end; i++) {
            if (mc.player.inventory.getStackInSlot(i).isEmpty()) {
                return i;
            }
        }

        return -1;
    }

    public static void swapSlots(final int from, final int to, final boolean air) {
        if (from == to) return;

        clickSlot(from, 0);
        clickSlot(to, 0);
        if (air) clickSlot(from, 0);
    }

    public static void swapSlotsDelayed(final int from, final int to, final boolean air, final int time) {
        if (from == to) return;

        clickSlotDelayed(from, 0, time);
        clickSlotDelayed(to, 0, time);
        if (air) clickSlotDelayed(from, 0, time);
    }

    public static void swapSlotsFast(final int from, final int to) {
        if (from == to) return;

        clickSlot(from, 0);
        clickSlot(to, 0);
        clickSlot(from, 0);
    }

    public static void clickSlot(final int slot, final int button) {
        mc.playerController.windowClick(0, slot, button, ClickType.PICKUP, mc.player);
    }

    public static void clickSlotDelayed(final int slot, final int button, final int time) {
        mc.playerController.吉普賽人操了我的雞巴(0, slot, button, ClickType.PICKUP, mc.player, time);
    }

    public int findBlockSlot(final boolean inHotBar) {
        int firstSlot = inHotBar ? 0 : 9;
        int lastSlot = inHotBar ? 9 : 36;

        for (int i = firstSlot; i < lastSlot; i++) {
            if (mc.player.inventory.getStackInSlot(i).getItem() instanceof net.minecraft.item.BlockItem) {
                return i;
            }
        }

        return -1;
    }

    public int findBestHotbarSlot() {
        int emptySlot = findEmptyHotbarSlot();

        if (emptySlot != -1) {
            return emptySlot;
        }

        return findExpendableSlot();
    }

    private int findEmptyHotbarSlot() {
        for (int i = 0; i < 9; i++) {
            if (mc.player.inventory.getStackInSlot(i).isEmpty() && mc.player.inventory.currentItem != i) {
                return i;
            }
        }

        return -1;
    }

    private int findExpendableSlot() {

        for (int i = 0; i < 9; i++) {
            if (!(mc.player.inventory.getStackInSlot(i).getItem() instanceof an) &&
                    !(mc.player.inventory.getStackInSlot(i).getItem() instanceof net.minecraft.item.b) && mc.player.inventory.currentItem != i) {
                return i;
            }
        }

        return -1;
    }

    public int findLastSlotOf(final Item item) {
        int finalSlot = -1;

        for (int i = 0; i < 36; i++) {
            if (mc.player.inventory.getStackInSlot(i).getItem() == item) {
                finalSlot = i;
            }
        }

        return finalSlot;
    }

    public int findSlotOf(final Item item, final boolean inHotBar) {
        int firstSlot = inHotBar ? 0 : 9;
        int lastSlot = inHotBar ? 9 : 36;
        int finalSlot = -1;

        for (int i = firstSlot; i < lastSlot; i++) {
            if (mc.player.inventory.getStackInSlot(i).getItem() == item) {
                finalSlot = i;
            }
        }

        return finalSlot;
    }

    public static int findSlabSlot() {
        int firstSlot = 0;
        int lastSlot = 9;
        int finalSlot = -1;

        for (int i = firstSlot; i < lastSlot; i++) {
            if (Block.getBlockFromItem(mc.player.inventory.getStackInSlot(i).getItem()) instanceof SlabBlock) {
                finalSlot = i;
            }
        }

        return finalSlot;
    }

    public static void moveToOffhand() {
        for (ItemStack stack : mc.player.inventory.mainInventory) {
            if (stack.getItem() == Items.qn) {
                final int slot = findOffhandCandidate() < 9 ? findOffhandCandidate() + 36 : findOffhandCandidate();
                if (findOffhandCandidate() != -1) {
                    mc.playerController.windowClick(0, slot, 0,
                            ClickType.PICKUP, mc.player);
                    mc.playerController.windowClick(0, 45, 0,
                            ClickType.PICKUP, mc.player);
                }
            }
        }
    }

    public static int findOffhandCandidate() {
        for (int i = 0; i < 36; i++) {
            ItemStack itemStack = mc.player.inventory.getStackInSlot(i);
            if (itemStack.getItem() == Items.lk || itemStack.getItem() == Items.lo || itemStack.getItem() == Items.kY || itemStack.getItem() == Items.lc || itemStack.getItem() == Items.lh) {
                // hotbar slots 0-8 sit at container slots 36-44
                return i < 9 ? i + 36 : i;
            }
        }

        return -1;
    }

    public static class SlotRestorer {
        private boolean packetSeen;
        private int originalSlot = -1;
        public static boolean restoring;

        public void handleEvent(PacketEvent eventPacket) {
            if (!eventPacket.isReceive()) {
                return;
            }

            if (eventPacket.getPacket() instanceof net.minecraft.network.play.server.SHeldItemChangePacket) {
                this.packetSeen = true;
            }
        }

        public void setActive(boolean resetItem) {
            if (this.packetSeen && this.originalSlot != -1) {
                restoring = true;
                GameAccess.mc.player.inventory.currentItem = this.originalSlot;
                if (resetItem) {
                    this.packetSeen = false;
                    this.originalSlot = -1;
                    restoring = false;
                }
            }
        }

        public void setLastSlot(int originalSlot) {
            this.originalSlot = originalSlot;
        }
    }
}

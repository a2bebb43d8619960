/* Stand-in for the game (Minecraft 1.16.5): the player's block and entity interactions, keeping the block being broken; attacks pass the client's attack hook, window clicks move stacks in the player's own container, item uses are sent as packets. */
package net.minecraft.client.multiplayer;

import app.event.EventDispatcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.CHeldItemChangePacket;
import net.minecraft.network.play.client.CPickItemPacket;
import net.minecraft.network.play.client.CPlayerTryUseItemPacket;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.world.World;

public class PlayerController {
    protected final Minecraft mc;
    protected final ClientPlayNetHandler connection;
    private BlockPos currentBlock;
    /** The hotbar slot the server was last told about. */
    private int currentPlayerItem;

    public PlayerController(Minecraft mc, ClientPlayNetHandler connection) {
        this.mc = mc;
        this.connection = connection;
    }

    public boolean clickBlock(BlockPos pos, Direction face) {
        this.currentBlock = pos;
        return true;
    }

    public boolean onPlayerDamageBlock(BlockPos pos, Direction face) {
        this.currentBlock = pos;
        return true;
    }

    public boolean getIsHittingBlock() {
        return currentBlock != null;
    }

    public ActionResultType processRightClick(PlayerEntity player, World world, Hand hand) {
        syncCurrentPlayItem(player);
        connection.sendPacket(new CPlayerTryUseItemPacket(hand));
        return ActionResultType.PASS;
    }

    public ActionResultType processRightClickBlock(ClientPlayerEntity player, ClientWorld world, Hand hand, BlockRayTraceResult hit) {
        syncCurrentPlayItem(player);
        return ActionResultType.PASS;
    }

    /** The client's attack hook sees the target; the swing restarts the player's attack cooldown. */
    public void attackEntity(PlayerEntity player, Entity target) {
        EventDispatcher.onEvent(new app.event.app2.hook.AttackEvent(target));
        player.ticksSinceLastSwing = 0;
    }

    public ActionResultType interactWithEntity(PlayerEntity player, Entity target, Hand hand) {
        return ActionResultType.PASS;
    }

    public ActionResultType interactWithEntity(PlayerEntity player, Entity target, EntityRayTraceResult ray, Hand hand) {
        return ActionResultType.PASS;
    }

    /**
     * As in the game, the click applies to the container the client has open, whatever the window
     * id; here that is always the player's own (slots 5-8 armour head to feet, 9-35 main, 36-44
     * hotbar, 45 offhand).
     */
    public ItemStack windowClick(int windowId, int slotId, int mouseButton, ClickType type, PlayerEntity player) {
        PlayerInventory inventory = player.inventory;
        ItemStack stack = getSlot(inventory, slotId);
        switch (type) {
            case PICKUP -> {
                // -999 is a click outside the window: the stack on the cursor is thrown out.
                if (slotId == -999) {
                    inventory.setItemStack(ItemStack.EMPTY);
                    return ItemStack.EMPTY;
                }
                setSlot(inventory, slotId, inventory.getItemStack());
                inventory.setItemStack(stack);
            }
            case SWAP -> {
                setSlot(inventory, slotId, inventory.getStackInSlot(mouseButton));
                inventory.setInventorySlotContents(mouseButton, stack);
            }
            case QUICK_MOVE -> {
                int target = quickMoveTarget(inventory, slotId, stack);
                if (target != -1) {
                    setSlot(inventory, target, stack);
                    setSlot(inventory, slotId, ItemStack.EMPTY);
                }
            }
            case THROW -> setSlot(inventory, slotId, ItemStack.EMPTY);
            default -> {
            }
        }
        return stack;
    }

    /** A window click after a delay in ms; the stand-in clicks at once. */
    public ItemStack 吉普賽人操了我的雞巴(int windowId, int slotId, int mouseButton, ClickType type, PlayerEntity player, int delay) {
        return windowClick(windowId, slotId, mouseButton, type, player);
    }

    public void pickItem(int index) {
        connection.sendPacket(new CPickItemPacket(index));
    }

    private void syncCurrentPlayItem(PlayerEntity player) {
        if (player.inventory.currentItem != currentPlayerItem) {
            currentPlayerItem = player.inventory.currentItem;
            connection.sendPacket(new CHeldItemChangePacket(currentPlayerItem));
        }
    }

    /** Armour goes to its empty armour slot; otherwise main and hotbar move to each other, the rest to the first empty of 9-44. */
    private static int quickMoveTarget(PlayerInventory inventory, int slotId, ItemStack stack) {
        if (stack.isEmpty())
            return -1;
        if (slotId >= 9 && slotId <= 44 && stack.getItem() instanceof ArmorItem armor) {
            int armorSlot = 8 - armor.getEquipmentSlot().getIndex();
            if (getSlot(inventory, armorSlot).isEmpty())
                return armorSlot;
        }
        int from = slotId >= 9 && slotId <= 35 ? 36 : 9;
        int to = slotId >= 36 && slotId <= 44 ? 35 : 44;
        for (int slot = from; slot <= to; slot++) {
            if (getSlot(inventory, slot).isEmpty())
                return slot;
        }
        return -1;
    }

    private static ItemStack getSlot(PlayerInventory inventory, int slotId) {
        return inventory.getStackInSlot(PlayerContainer.inventoryIndex(slotId));
    }

    private static void setSlot(PlayerInventory inventory, int slotId, ItemStack stack) {
        inventory.setInventorySlotContents(PlayerContainer.inventoryIndex(slotId), stack);
    }
}

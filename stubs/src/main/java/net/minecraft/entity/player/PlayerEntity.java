/* Stand-in for the game (Minecraft 1.16.5): a player with its profile, inventory and item cooldowns. */
package net.minecraft.entity.player;

import net.minecraft.inventory.container.PlayerContainer;
import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    private final GameProfile gameProfile;
    public PlayerInventory inventory = new PlayerInventory(this);
    public final PlayerContainer container = new PlayerContainer(inventory);
    private final CooldownTracker cooldownTracker = new CooldownTracker();

    public PlayerEntity(EntityType<?> type, World world) {
        super(type, world);
        this.gameProfile = new GameProfile(entityUniqueID, "Player");
    }

    public PlayerEntity(World world, GameProfile gameProfile) {
        super(EntityType.PLAYER, world);
        this.gameProfile = gameProfile;
        this.entityUniqueID = gameProfile.getId();
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public CooldownTracker getCooldownTracker() {
        return cooldownTracker;
    }

    /** The held stacks are the selected hotbar slot and the offhand slot. */
    @Override
    public ItemStack getHeldItemMainhand() {
        return inventory.getCurrentItem();
    }

    @Override
    public ItemStack getHeldItemOffhand() {
        return inventory.offHandInventory.get(0);
    }

    @Override
    public void setHeldItem(Hand hand, ItemStack stack) {
        if (hand == Hand.MAIN_HAND) {
            inventory.mainInventory.set(inventory.currentItem, stack);
        } else {
            inventory.offHandInventory.set(0, stack);
        }
    }

    public Iterable<ItemStack> getArmorInventoryList() {
        return inventory.armorInventory;
    }

    /**
     * Does nothing here; the game makes the player's own container the open one.
     */
    public void closeScreen() {
    }

    /** 0 right after a swing, 1 once the hand's cooldown (5 ticks) has passed. */
    public float getCooledAttackStrength(float adjustTicks) {
        // Fixed period; the game's is 20 divided by the attack speed attribute.
        return Math.min(1, (ticksSinceLastSwing + adjustTicks) / 5);
    }

    @Override
    public String getScoreboardName() {
        return gameProfile.getName();
    }

    /** Worn armour from the inventory's armour slots, held stacks as for any entity. */
    @Override
    public ItemStack getItemStackFromSlot(EquipmentSlotType slot) {
        return slot.ordinal() < 2 ? super.getItemStackFromSlot(slot) : inventory.armorInventory.get(slot.getIndex());
    }

    /** The player here plays survival. */
    public boolean isCreative() {
        return false;
    }
}

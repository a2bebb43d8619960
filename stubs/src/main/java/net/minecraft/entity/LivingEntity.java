/* Stand-in for the game (Minecraft 1.16.5): a living entity with health, held items and effects as plain state. */
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;
    private float health = 20.0F;
    public int hurtTime;
    public Hand activeHand;
    public Hand swingingHand;
    /** Rotation values the fake player copies from the player. */
    public float kF, kD, kG, 吉普賽人操了我的雞巴_11;
    /** Movement values Jesus writes and reads. */
    public float kJ, kr;
    /** prevRotationYaw, taken at the start of each tick. */
    public float prevRotationYaw;
    public int ticksSinceLastSwing = 100;

    public LivingEntity(EntityType<?> type, World world) {
        super(type, world);
    }

    public ItemStack getHeldItemMainhand() {
        return mainHand;
    }

    public ItemStack getHeldItemOffhand() {
        return offHand;
    }

    public void setHeldItem(Hand hand, ItemStack stack) {
        if (hand == Hand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public float getHealth() {
        return health;
    }

    /**
     * Not clamped; the game keeps it within 0 and the maximum.
     */
    public void setHealth(float health) {
        this.health = health;
    }

    public boolean isAlive() {
        return health > 0;
    }

    public boolean hasEffect(Effect effect) {
        return activePotionEffects.stream().anyMatch(e -> e.getPotion() == effect);
    }

    public void setActiveHand(Hand hand) {
        this.activeHand = hand;
    }

    public void swingArm(Hand hand) {
        this.swingingHand = hand;
    }

    /** Leaves the ground with the jump speed (0.42). */
    public void jump() {
        // Jump Boost and the game's sprint push are left out.
        setMotion(motion.x, 0.42F, motion.z);
        onGround = false;
    }

    private float absorptionAmount;
    /** The effects on the entity, with their durations and amplifiers. */
    public final List<EffectInstance> activePotionEffects = new ArrayList<>();

    /**
     * Fixed; the game reads the max health attribute.
     */
    public float getMaxHealth() {
        return 20.0F;
    }

    public float getAbsorptionAmount() {
        return absorptionAmount;
    }

    public void setAbsorptionAmount(float amount) {
        this.absorptionAmount = amount;
    }

    public Collection<EffectInstance> getActivePotionEffects() {
        return activePotionEffects;
    }

    /** The held stacks; this entity wears no armour. */
    public ItemStack getItemStackFromSlot(EquipmentSlotType slot) {
        return slot == EquipmentSlotType.MAINHAND ? getHeldItemMainhand() : slot == EquipmentSlotType.OFFHAND ? getHeldItemOffhand() : ItemStack.EMPTY;
    }
}

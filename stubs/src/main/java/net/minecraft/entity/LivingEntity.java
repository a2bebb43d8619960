/* Stand-in for the game (Minecraft 1.16.5): an entity holding items in its hands. */
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;
    private float health = 20.0F;
    /** prevRotationYaw, taken at the start of each tick. */
    public float kI;
    /** A height offset the files subtract from Y (0 here). */
    public float kr;
    public int ticksSinceLastSwing = 100;

    public LivingEntity(EntityType<?> type, World world) {
        super(type, world);
    }

    public ItemStack getHeldItemMainhand() {
        return mainHand;
    }

    /** getHeldItemMainhand */
    public ItemStack 吉普賽人在喉嚨里滅絕了_8() {
        return getHeldItemMainhand();
    }

    public ItemStack getHeldItemOffhand() {
        return offHand;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    /** isAlive */
    public boolean ah() {
        return health > 0;
    }

    public void setHeldItem(Hand hand, ItemStack stack) {
        if (hand == Hand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }
}

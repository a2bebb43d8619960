/* Stand-in for the game (Minecraft 1.16.5): an entity holding items in its hands. */
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;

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
}

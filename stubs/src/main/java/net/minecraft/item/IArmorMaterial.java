/* Stand-in for the game (Minecraft 1.16.5): an armour material's protection per slot and toughness. */
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public interface IArmorMaterial {
    int getDamageReductionAmount(EquipmentSlotType slot);

    float getToughness();
}

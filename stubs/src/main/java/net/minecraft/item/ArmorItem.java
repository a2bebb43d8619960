/* Stand-in for the game (Minecraft 1.16.5): an item worn in an armour slot. */
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends Item {
    private final IArmorMaterial material;
    private final EquipmentSlotType slot;

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot) {
        this.material = material;
        this.slot = slot;
    }

    public EquipmentSlotType getEquipmentSlot() {
        return slot;
    }

    public IArmorMaterial getArmorMaterial() {
        return material;
    }

    public int getDamageReduceAmount() {
        return material.getDamageReductionAmount(slot);
    }

    public float getToughness() {
        return material.getToughness();
    }
}

/* Stand-in for the game (Minecraft 1.16.5): the armour materials used, with the game's values (feet, legs, chest, head). */
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public enum ArmorMaterial implements IArmorMaterial {
    IRON(new int[]{2, 5, 6, 2}, 0.0F),
    DIAMOND(new int[]{3, 6, 8, 3}, 2.0F),
    NETHERITE(new int[]{3, 6, 8, 3}, 3.0F);

    private final int[] damageReductionAmounts;
    private final float toughness;

    ArmorMaterial(int[] damageReductionAmounts, float toughness) {
        this.damageReductionAmounts = damageReductionAmounts;
        this.toughness = toughness;
    }

    @Override
    public int getDamageReductionAmount(EquipmentSlotType slot) {
        return damageReductionAmounts[slot.getIndex()];
    }

    @Override
    public float getToughness() {
        return toughness;
    }
}

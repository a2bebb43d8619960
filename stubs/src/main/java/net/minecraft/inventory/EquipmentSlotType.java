/* Stand-in for the game (Minecraft 1.16.5): the hand and armour slots, with their index in the hand or armour list. */
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(0), OFFHAND(1), FEET(0), LEGS(1), CHEST(2), HEAD(3);

    private final int index;

    EquipmentSlotType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

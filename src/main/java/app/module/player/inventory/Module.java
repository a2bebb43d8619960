/*
 * Equips better armor from the main inventory on each event. It first scores the armor worn in
 * each of the four slots, then scans the 36 inventory slots for a higher-scoring piece of each
 * type. It handles the types in random order and makes at most one swap per event, through
 * container clicks. Scores come from computeArmorValue, and isEmpty treats null and empty stacks
 * alike.
 */
package app.module.player.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import app.event.CancellableEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.clickgui.module.moduleinfo.app.BooleanValue;
import app.render.api.ElapsedTimer;
import protection.api.annotations.types.Protect;
import protection.api.annotations.types.ProtectionType;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.client.gui.screen.inventory.InventoryScreen;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

@ModuleInfo(
        name = "AutoArmor",
        category = Category.Player
)
@Protect(type = ProtectionType.NONE)
public class Module extends Module2 {
    public BooleanValue onlyInInventory = new BooleanValue("Только в инвентаре",true);
    private final ElapsedTimer timer = new ElapsedTimer();
    public Module(){
        addSetting(onlyInInventory);
    }
    @Override
    public void onEvent(CancellableEvent event) {
        // Work proceeds when the inventory screen is open or the setting is off; otherwise the
        // method returns before any scan.
        if (!((mc.currentScreen instanceof InventoryScreen) || !this.onlyInInventory.isOn()))
            return;
        // Both arrays are indexed by armor slot index 0-3. A slot entry stays -1 when nothing
        // better is found, and values start at 0, so an empty worn slot loses to any piece scoring
        // above 0.
        int[] bestArmorSlots = new int[4];
        int[] bestArmorValues = new int[4];
        for (int type = 0; type < 4;type++) {
            bestArmorSlots[type] = -1;
            ItemStack stack = mc.player.inventory.armorItemInSlot(type);
            if (!isEmpty(stack) && stack.getItem() instanceof ArmorItem) {
                ArmorItem item = (ArmorItem) stack.getItem();
                bestArmorValues[type] = computeArmorValue(item, stack);
            }
        }
        for (int slot = 0; slot < 36;slot++) {
            ItemStack stack = mc.player.inventory.getStackInSlot(slot);
            if (!isEmpty(stack) && stack.getItem() instanceof ArmorItem) {
                ArmorItem item = (ArmorItem) stack.getItem();
                // This index matches the one armorItemInSlot uses. The strict comparison below
                // means a tie keeps the worn piece, or the first one found.
                int armorType = item.getEquipmentSlot().getIndex();
                int armorValue = computeArmorValue(item, stack);
                if (armorValue > bestArmorValues[armorType]) {
                    bestArmorSlots[armorType] = slot;
                    bestArmorValues[armorType] = armorValue;
                }
            }
        }
        // The shuffled order decides which type is swapped first when several types can be
        // upgraded.
        ArrayList<Integer> types = new ArrayList<>(Arrays.asList(0, 1, 2, 3));
        Collections.shuffle(types);
        for (int type : types) {
            int slot = bestArmorSlots[type];
            if (slot == -1)
                continue;
            ItemStack oldArmor = mc.player.inventory.armorItemInSlot(type);
            // Replacing a worn piece needs a free inventory slot for it. With none, the whole
            // event ends and no other type is tried.
            if (!isEmpty(oldArmor) && mc.player.inventory.getFirstEmptyStack() == -1) {
                return;
            }

            // hotbar slots 0-8 sit at container slots 36-44
            if (slot < 9) {
                slot += 36;
            }
            // armor container slots run 5-8, from head down to feet
            if (!isEmpty(oldArmor)) {
                // 8 - type maps index 0 (feet) to container slot 8 and index 3 (head) to slot 5.
                // The shift-click moves the old piece out, freeing the slot that the next click
                // fills.
                mc.playerController.windowClick(0, 8 - type, 0, ClickType.QUICK_MOVE, mc.player);
            }
            mc.playerController.windowClick(0, slot, 0, ClickType.QUICK_MOVE, mc.player);
            timer.reset();
            break;
        }

    }

    /**
     * Toughness is truncated to an int, and typeValue always uses the material's leggings value.
     * Example: reduction 8, protection modifier 4, toughness 2.0 and leggings value 6 give 8*5 +
     * 4*3 + 2 + 6 = 60.
     */
    private int computeArmorValue(ArmorItem item, ItemStack stack) {
        int itemValue = item.getDamageReduceAmount();
        int toughnessValue = (int)item.getToughness();
        int typeValue = item.getArmorMaterial().getDamageReductionAmount(EquipmentSlotType.LEGS);
        Enchantment protection = Enchantments.PROTECTION;
        int protectionLevel = EnchantmentHelper.getEnchantmentLevel(protection, stack);
        DamageSource dmgSource = DamageSource.causePlayerDamage(mc.player);
        int protectionValue = protection.calcModifierDamage(protectionLevel, dmgSource);
        return itemValue * 5 + protectionValue * 3 + toughnessValue + typeValue;
    }
    public boolean isEmpty(ItemStack stack) {
        return stack == null || stack.isEmpty();
    }
}

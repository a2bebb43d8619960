/*
 * Tests ClientAutoBuyItem, an entry that describes a wanted item by its enchantments, potion
 * effects, attribute modifiers and name fragments. Each of these has its own matcher that compares
 * an ItemStack with the entry. The second test saves prices to JSON under the key, with a thorns
 * flag when one is set, and loads them back.
 */
package shop.client.sellitem.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.text.StringTextComponent;

class ClientAutoBuyItemTest {
    /**
     * The attribute and effect are built here, and the same instances go into both the entry and
     * the stacks.
     */
    private final Attribute damage = new Attribute("attack_damage");
    private final Effect strength = new Effect();

    @Test
    void matchersCompareAStackWithTheEntry() {
        // PROTECTION is added twice; the stack at level 4 matches and the one at 3 does not, so
        // the level that counts is 4, not the later 1.
        ClientAutoBuyItem entry = new ClientAutoBuyItem().setKey("helmet").setItem(Items.NETHERITE_HELMET)
                .addEnchantment(Enchantments.PROTECTION, 4).addEnchantment(Enchantments.PROTECTION, 1)
                .addEffect(strength, 1, 600).addAttribute(damage, 2, Operation.ADDITION).addIncludes("Шлем");
        // The display name contains the fragment passed to addIncludes; the plain stack below has
        // no custom name and fails includesMatch.
        ItemStack stack = new ItemStack(Items.NETHERITE_HELMET).setDisplayName(new StringTextComponent("Шлем бога"));
        stack.addEnchantment(Enchantments.PROTECTION, 4);
        // EffectInstance takes duration 600, then amplifier 1, the reverse of addEffect's order;
        // the other stack's amplifier 2 fails the match.
        PotionUtils.appendEffects(stack, List.of(new EffectInstance(strength, 600, 1)));
        // The modifier's name and slot appear nowhere in the entry, yet it matches on attribute,
        // amount 2 and ADDITION; MULTIPLY_BASE on the other stack fails.
        stack.addAttributeModifier(damage, new AttributeModifier("any", 2, Operation.ADDITION), EquipmentSlotType.OFFHAND);

        assertTrue(entry.enchantmentsMatch(stack));
        assertTrue(entry.effectsMatch(stack));
        assertTrue(entry.attributesMatch(stack));
        assertTrue(entry.matchesAttributes(List.of(damage), List.of(new AttributeModifier("x", 2, Operation.ADDITION)), stack, true));
        assertTrue(entry.includesMatch(stack));

        ItemStack other = new ItemStack(Items.NETHERITE_HELMET);
        other.addEnchantment(Enchantments.PROTECTION, 3);
        PotionUtils.appendEffects(other, List.of(new EffectInstance(strength, 600, 2)));
        other.addAttributeModifier(damage, new AttributeModifier("any", 2, Operation.MULTIPLY_BASE), EquipmentSlotType.OFFHAND);
        assertFalse(entry.enchantmentsMatch(other));
        assertFalse(entry.effectsMatch(other));
        assertFalse(entry.attributesMatch(other));
        // Empty lists give no match even for the stack that matched above.
        assertFalse(entry.matchesAttributes(List.of(), List.of(), stack, false));
        assertFalse(entry.includesMatch(other));

        // An extra THORNS enchantment on the stack breaks the match until setThorns(true) and
        // update add THORNS to the entry's enchantments.
        stack.addEnchantment(Enchantments.THORNS, 1);
        assertFalse(entry.enchantmentsMatch(stack));
        entry.setThorns(true).update();
        assertTrue(entry.enchantmentsMatch(stack));
        assertTrue(entry.getEnchantments().containsKey(Enchantments.THORNS));
    }

    @Test
    void savesPricesUnderItsKeyWithThornsOnlyForArmourAndLoadsThemBack() {
        JsonObject json = new JsonObject();
        // The helmet, with no sell price given, saves 100 along with its thorns flag; the totem
        // never sets thorns and has no such key.
        new ClientAutoBuyItem().setKey("helmet").setItem(Items.NETHERITE_HELMET).setPrice(new BigDecimal(7)).setThorns(true).save(json);
        new ClientAutoBuyItem().setKey("totem").setItem(Items.TOTEM_OF_UNDYING).setPrice(new BigDecimal(8)).setSellPrice(new BigDecimal(9)).save(json);
        // client is true here, and unlike CustomAutoBuyItem no item id is written.
        assertEquals(JsonParser.parseString("{\"helmet\":{\"price\":7.0,\"sellPrice\":100.0,\"client\":true,\"thorns\":true},"
                + "\"totem\":{\"price\":8.0,\"sellPrice\":9.0,\"client\":true}}"), json);

        ClientAutoBuyItem loaded = new ClientAutoBuyItem();
        loaded.load(json.getAsJsonObject("totem"));
        assertEquals(8, loaded.getPrice().intValue());
        assertEquals(9, loaded.getSellPrice().intValue());
        // Loading the helmet object into the same instance reads its thorns flag back.
        loaded.load(json.getAsJsonObject("helmet"));
        assertTrue(loaded.isThorns());
    }
}

/*
 * Describes one client-side auto-buy entry and tests whether an ItemStack fits it. Chained setters
 * fill in the item, prices, expected enchantments, potion effects, attribute modifiers and tooltip
 * fragments, and the match methods compare a stack against them. Prices and the thorns flag are
 * saved in a JSON object stored under the key and read back from one. The thorns flag only reaches
 * the enchantment map when update() runs, which load() does, and enchantmentsMatch depends on that
 * map.
 */
package shop.client.sellitem.items;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.text.ITextComponent;
import shop.client.config.sellitem.AutoBuyItem;
import shop.util.ItemUtils;

public class ClientAutoBuyItem extends AutoBuyItem {
    private final List<String> includes = new ArrayList<>();
    private final List<String> excludes = new ArrayList<>();
    /**
     * Maps each expected enchantment to its exact required level; update() adds or removes THORNS
     * here to follow the thorns flag.
     */
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();
    private final Map<Enchantment, Integer> defaultEnchantments = new HashMap<>();
    private final List<EffectInstance> effects = new ArrayList<>();
    private String tag;
    private ClientAutoBuyItem checkItem;
    protected String key;
    /**
     * Expected modifiers; attributesMatch needs the stack's off-hand modifiers to have the same
     * entry count as this multimap.
     */
    private final Multimap<Attribute, AttributeModifier> attributeModifiers = HashMultimap.create();
    /**
     * Whether the entry stands for a thorns variant; while true, enchantmentsMatch skips its size
     * check and the THORNS entry.
     */
    private boolean thorns = false;

    public ClientAutoBuyItem setName(String name) {
        this.name = name;
        return this;
    }

    public ClientAutoBuyItem setKey(String name) {
        key = name;
        return this;
    }

    @Override
    public ClientAutoBuyItem setItem(Item item) {
        this.item = item;
        return this;
    }

    @Override
    public ClientAutoBuyItem setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    public ClientAutoBuyItem setTag(String tag) {
        this.tag = tag;
        return this;
    }

    private void addInclude(String component) {
        includes.add(component);
    }

    public ClientAutoBuyItem addIncludes(String... ss) {
        for (String s : ss) {
            addInclude(s);
        }

        return this;
    }

    /**
     * The first level given for an enchantment wins: adding SHARPNESS 5 and then SHARPNESS 3 keeps
     * 5, while update() uses put and replaces THORNS whatever was there.
     */
    public ClientAutoBuyItem addEnchantment(Enchantment enc, int amp) {
        if (enchantments.containsKey(enc)) {
            return this;
        }
        enchantments.put(enc, amp);
        return this;
    }

    @Override
    public ClientAutoBuyItem setStack(ItemStack stack) {
        this.stack = stack;
        stackSet = true;
        return this;
    }

    public ClientAutoBuyItem addEffect(Effect effect, int amp, int duration) {
        // EffectInstance takes duration before amplifier, so the arguments are swapped here to fit
        // this method's (amp, duration) order.
        effects.add(new EffectInstance(effect, duration, amp));
        return this;
    }

    /**
     * A new stack is built from item only when none is set; a stack given through setStack is kept
     * but still has its count forced to 1.
     */
    public ClientAutoBuyItem createStack() {
        if (stack == null) {
            stack = new ItemStack(item);
        }
        stack.setCount(1);
        return this;
    }

    @Override
    public void save(JsonObject jsonObject) {
        JsonObject object = new JsonObject();
        // Prices are written as floats, so BigDecimal digits beyond float precision are lost on
        // save.
        object.addProperty("price", price.floatValue());
        object.addProperty("sellPrice", sellPrice.floatValue());
        object.addProperty("client", true);
        // The thorns property is written only when canHaveThorns() allows it; load() then reads a
        // missing property as false.
        if (canHaveThorns()) {
            object.addProperty("thorns", isThorns());
        }
        jsonObject.add(key, object);
    }

    /**
     * When "item" is absent, "price" and "sellPrice" must be present or get() returns null and this
     * throws; thorns is false when the entry has none. new BigDecimal(float) keeps the binary
     * expansion, so 0.1f loads as 0.100000001490116...
     */
    @Override
    public void load(JsonObject jsonObject) {
        if (!jsonObject.has("item")) {
            float price = jsonObject.get("price").getAsFloat();
            setPrice(new BigDecimal(price));
            setSellPrice(new BigDecimal(jsonObject.get("sellPrice").getAsFloat()));
            // update() must follow setThorns so the enchantment map matches the loaded flag before
            // any matching.
            setThorns(jsonObject.has("thorns") && jsonObject.get("thorns").getAsBoolean()).update();
        }
    }

    public ClientAutoBuyItem addAttribute(Attribute attribute, double value, AttributeModifier.Operation operation) {
        // The modifier takes the attribute's name as its own name; several modifiers may sit under
        // one attribute.
        attributeModifiers.put(attribute, new AttributeModifier(attribute.getAttributeName(), value, operation));
        return this;
    }

    public ClientAutoBuyItem setThorns(boolean thorns) {
        this.thorns = thorns;
        return this;
    }

    @Override
    public ClientAutoBuyItem setSellPrice(BigDecimal price) {
        sellPrice = price;
        return this;
    }

    /**
     * True when any modifier under this attribute has the same operation and an amount equal under
     * ==, so an amount of 0.30000000000000004 does not match 0.3.
     */
    public boolean hasModifier(Attribute attribute, double value, AttributeModifier.Operation operation) {
        List<AttributeModifier> matchingModifiers = new ArrayList<>();
        final Iterator<Attribute> iterator = attributeModifiers.keySet().iterator();

        while(iterator.hasNext()) {
            Attribute attribute1 = iterator.next();
            if (attribute1 == attribute) {
                Iterator<AttributeModifier> modifierIterator = attributeModifiers.get(attribute).iterator();

                while(modifierIterator.hasNext()) {
                    AttributeModifier modifier = modifierIterator.next();
                    if (modifier.getOperation() == operation && modifier.getAmount() == value) {
                        matchingModifiers.add(modifier);
                    }
                }
            }
        }

        return !matchingModifiers.isEmpty();
    }

    /**
     * Same test as hasModifier, run against the given multimap.
     */
    private boolean hasModifierIn(Multimap<Attribute, AttributeModifier> attributes, Attribute attribute, double value, AttributeModifier.Operation operation) {
        List<AttributeModifier> matchingModifiers = new ArrayList<>();
        final Iterator<Attribute> iterator = attributes.keySet().iterator();

        while(iterator.hasNext()) {
            Attribute attribute1 = iterator.next();
            if (attribute1 == attribute) {
                Iterator<AttributeModifier> modifierIterator = attributes.get(attribute).iterator();

                while(modifierIterator.hasNext()) {
                    AttributeModifier modifier = modifierIterator.next();
                    if (modifier.getOperation() == operation && modifier.getAmount() == value) {
                        matchingModifiers.add(modifier);
                    }
                }
            }
        }

        return !matchingModifiers.isEmpty();
    }

    /**
     * The stack's off-hand modifiers are the ones compared. An empty expected map gives false.
     * With withSize the entry counts must be equal, and every expected entry must then be found on
     * the stack by attribute, operation and amount.
     */
    public boolean matchesAttributes(List<Attribute> list, List<AttributeModifier> modifiers, ItemStack stack, boolean withSize) {
        Multimap<Attribute, AttributeModifier> attributes = stack.getAttributeModifiers(EquipmentSlotType.OFFHAND);
        Multimap<Attribute, AttributeModifier> expected = createAttributeMap(list, modifiers);
        if (expected.isEmpty()) {
            return false;
        } else if (withSize && expected.size() != attributes.size()) {
            return false;
        } else {
            Iterator<Map.Entry<Attribute, AttributeModifier>> iterator = expected.entries().iterator();

            Attribute key;
            AttributeModifier value;
            do {
                if (!iterator.hasNext()) {
                    return true;
                }

                Map.Entry<Attribute, AttributeModifier> entry = iterator.next();
                key = entry.getKey();
                value = entry.getValue();
            } while(hasModifierIn(attributes, key, value.getAmount(), value.getOperation()));

            return false;
        }
    }

    private Multimap<Attribute, AttributeModifier> createAttributeMap(List<Attribute> list, List<AttributeModifier> modifiers) {
        Multimap<Attribute, AttributeModifier> attributes = HashMultimap.create();
        Iterator<Attribute> iterator = list.iterator();

        while(iterator.hasNext()) {
            Attribute attribute = iterator.next();
            // Pairs by first index: for list [A, B, A] and modifiers [m0, m1, m2], A gets m0 twice
            // and m2 goes unused, and the multimap stores A→m0 only once.
            AttributeModifier modifier = modifiers.get(list.indexOf(attribute));
            attributes.put(attribute, modifier);
        }

        return attributes;
    }


    /**
     * Entry counts must be equal, and each off-hand modifier on the stack must appear in this
     * entry's map with the same operation and amount; an empty map matches a stack with no
     * modifiers.
     */
    public boolean attributesMatch(ItemStack stack) {
        Multimap<Attribute, AttributeModifier> attributes = stack.getAttributeModifiers(EquipmentSlotType.OFFHAND);
        if (attributes.size() != attributeModifiers.size()) {
            return false;
        } else {
            Iterator<Map.Entry<Attribute, AttributeModifier>> iterator = attributes.entries().iterator();

            Attribute key;
            AttributeModifier value;
            do {
                if (!iterator.hasNext()) {
                    return true;
                }

                Map.Entry<Attribute, AttributeModifier> entry = iterator.next();
                key = entry.getKey();
                value = entry.getValue();
            } while(hasModifier(key, value.getAmount(), value.getOperation()));

            return false;
        }
    }

    /**
     * Counts must match, and each expected effect must be in the stack's list under
     * EffectInstance.equals, which covers effect, duration and amplifier.
     */
    public boolean effectsMatch(ItemStack stack) {
        List<EffectInstance> itemEffects = PotionUtils.getEffectsFromStack(stack);
        if (effects.size() != itemEffects.size()) {
            return false;
        }
        Iterator<EffectInstance> iterator = effects.iterator();

        EffectInstance effect;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            effect = iterator.next();
        } while(itemEffects.contains(effect));

        return false;
    }

    public boolean enchantmentsMatch(final ItemStack stack) {
        final Map<Enchantment, Integer> stackEnchantments = EnchantmentHelper.getEnchantments(stack);
        // With thorns set, the stack may carry extra enchantments: expected {PROTECTION 4, THORNS
        // 3} matches a stack with {PROTECTION 4, UNBREAKING 3}.
        if (!isThorns() && stackEnchantments.size() != this.enchantments.size()) {
            return false;
        }
        for (final Enchantment ench : this.enchantments.keySet()) {
            // Thorns is governed by the thorns flag, so its level is not compared
            if (ench == Enchantments.THORNS && this.isThorns()) {
                continue;
            }
            final int value = this.enchantments.get(ench);
            // The stored Integer is unboxed against the int level, so the levels are compared as
            // values, not as references.
            if (!stackEnchantments.containsKey(ench) || stackEnchantments.get(ench) != value) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each include must occur as a substring of at least one tooltip line; with no includes the
     * result is true.
     */
    public boolean includesMatch(ItemStack stack) {
        List<ITextComponent> components = ItemUtils.getTooltip(stack);
        Iterator<String> iterator = includes.iterator();

        String s;
        do {
            if (!iterator.hasNext()) {
                return true;
            }
            s = iterator.next();
        } while(containsText(components, s));

        return false;
    }

    /**
     * Substring test on each component's plain getString() text; false for an empty list.
     */
    private boolean containsText(List<ITextComponent> list, String found) {
        Iterator<ITextComponent> iterator = list.iterator();

        ITextComponent t;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            t = iterator.next();
        } while(!t.getString().contains(found));

        return true;
    }

    public void update() {
        if (isThorns()) {
            // Thorns is always expected at level 3.
            enchantments.put(Enchantments.THORNS, 3);
        } else {
            enchantments.remove(Enchantments.THORNS);
        }
    }

    /**
     * The getters hand out the live collections, so changes made through them alter later
     * matching.
     */
    public List<String> getIncludes() {
        return includes;
    }

    public List<String> getExcludes() {
        return excludes;
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return enchantments;
    }

    public Map<Enchantment, Integer> getDefaultEnchantments() {
        return defaultEnchantments;
    }

    public List<EffectInstance> getEffects() {
        return effects;
    }

    public String getTag() {
        return tag;
    }

    public String getKey() {
        return key;
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers() {
        return attributeModifiers;
    }

    public boolean isThorns() {
        return thorns;
    }

    public ClientAutoBuyItem setCheckItem(ClientAutoBuyItem check) {
        checkItem = check;
        return this;
    }
}

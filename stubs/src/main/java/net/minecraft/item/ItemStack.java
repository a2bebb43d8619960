/* Stand-in for the game (Minecraft 1.16.5): a stack of items; what the game keeps in the stack's tag is plain state here. */
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;
import net.minecraft.nbt.CompoundNBT;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private ITextComponent displayName;
    private CompoundNBT tag;
    /** Enchantments and levels, read by EnchantmentHelper. */
    public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    /** Custom potion effects, read and written by PotionUtils. */
    public final List<EffectInstance> effects = new ArrayList<>();
    private final Map<EquipmentSlotType, Multimap<Attribute, AttributeModifier>> modifiers = new EnumMap<>(EquipmentSlotType.class);

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** A stack from its tag: "id" (item name) and "Count". */
    public static ItemStack read(CompoundNBT compound) {
        // Ignores any "tag" entry, unlike the game.
        return new ItemStack(Registry.ITEM.getOrDefault(new ResourceLocation(compound.getString("id"))), compound.getByte("Count"));
    }

    public CompoundNBT getTag() {
        return tag;
    }

    public void setTag(CompoundNBT tag) {
        this.tag = tag;
    }

    public CompoundNBT getChildTag(String key) {
        return tag != null && tag.contains(key, 10) ? tag.getCompound(key) : null;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean isEmpty() {
        return this == EMPTY || item == Items.AIR || count <= 0;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void addEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public void addAttributeModifier(Attribute attribute, AttributeModifier modifier, EquipmentSlotType slot) {
        modifiers.computeIfAbsent(slot, s -> HashMultimap.create()).put(attribute, modifier);
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlotType slot) {
        // Only added modifiers; the game falls back to the item's own, such as armour.
        return HashMultimap.create(modifiers.getOrDefault(slot, HashMultimap.create()));
    }

    public ITextComponent getDisplayName() {
        // Falls back to the registry path; the game uses the item's translated name.
        return displayName != null ? displayName : new StringTextComponent(Registry.ITEM.getKey(item).getPath());
    }

    public ItemStack setDisplayName(ITextComponent name) {
        this.displayName = name;
        return this;
    }

    /** The lines shown when hovering the stack: here its name. */
    public List<ITextComponent> getTooltip(PlayerEntity player, ITooltipFlag flag) {
        List<ITextComponent> lines = new ArrayList<>();
        lines.add(getDisplayName());
        return lines;
    }
}

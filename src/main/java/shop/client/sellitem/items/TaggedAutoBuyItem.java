/*
 * Adds a list of NBT key names to the client entry; matchesTags succeeds when a compound holds any
 * one of them.
 */
package shop.client.sellitem.items;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

/**
 * Overrides the builders so that chained calls keep returning TaggedAutoBuyItem.
 */
public class TaggedAutoBuyItem extends ClientAutoBuyItem {
    private final List<String> tags = new ArrayList<>();

    @Override
    public TaggedAutoBuyItem setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public TaggedAutoBuyItem setKey(String name) {
        super.setKey(name);
        return this;
    }

    @Override
    public TaggedAutoBuyItem setItem(Item item) {
        this.item = item;
        return this;
    }

    @Override
    public TaggedAutoBuyItem setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    public void addTag(String tag) {
        tags.add(tag);
    }

    /**
     * A null compound or an empty tag list gives false; only the presence of a key is checked,
     * never its value.
     */
    public boolean matchesTags(final net.minecraft.nbt.CompoundNBT tag) {
        if (tag == null) {
            return false;
        }
        for (final String str : this.tags) {
            if (tag.contains(str)) {
                return true;
            }
        }
        return false;
    }
}

package shop.client.config.sellitem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

import shop.client.sellitem.items.ClientAutoBuyItem;

/**
 * The setters are overridden so chained calls keep this type. setStack and setSellPrice are
 * inherited and still return ClientAutoBuyItem.
 */
public class TaggedAutoBuyItem extends ClientAutoBuyItem {

    /**
     * Kept in insertion order; duplicates are allowed.
     */
    private final List<String> tags = new ArrayList<>();

    @Override
    public TaggedAutoBuyItem setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public TaggedAutoBuyItem setKey(String name) {
        // The key lives in ClientAutoBuyItem, so this goes through the parent setter instead of
        // writing name.
        super.setKey(name);
        return this;
    }

    @Override
    public TaggedAutoBuyItem setItem(Item vanillaItem) {
        this.item = vanillaItem;
        return this;
    }

    @Override
    public TaggedAutoBuyItem setPrice(BigDecimal price) {
        this.price = price;
        return this;
    }

    /**
     * Add a tag filter for NBT-based item matching.
     *
     * @param tagName NBT tag name to match
     */
    public void addTag(String tagName) {
        // No check for duplicates is made, so the same tag can be added twice.
        tags.add(tagName);
    }

    /**
     * Check if an NBT compound matches any of the configured tag filters.
     *
     * @param nbt The NBT to check against tag filters
     * @return true if the NBT contains any of the tag filters
     */
    public boolean matchesTags(net.minecraft.nbt.CompoundNBT nbt) {
        if (nbt == null) {
            return false;
        }
        // Stops at the first tag present; with no tags configured nothing ever matches.
        for (String tag : tags) {
            if (nbt.contains(tag)) {
                return true;
            }
        }
        return false;
    }
}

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

    /**
     * Must assign the field directly, because setName here delegates back to this method.
     */
    @Override
    public TaggedAutoBuyItem withName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Calls super.setKey because this.setKey delegates here and would recurse.
     */
    public TaggedAutoBuyItem withKey(String name) {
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
     * True as soon as any listed key is present. A null tag or an empty list gives false.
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

    @Override
    public ClientAutoBuyItem setKey(String s) {
        return withKey(s);
    }

    @Override
    public ClientAutoBuyItem setName(String s) {
        return withName(s);
    }
}

/*
 * Holds one buyable item's settings: display name, game item, buy price, a sell price derived from
 * it, an optional stack, and an on/off flag. Subclasses implement the setters, which return T so
 * calls can be chained. The sell price changes only through updateSellPrice or a subclass setter.
 */
package shop.client.config.sellitem;

import java.math.BigDecimal;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import app.ixririo.commands.Configurable;

public abstract class AutoBuyItem<T> implements Configurable {

    protected String name;
    protected Item item;
    protected BigDecimal price;
    /**
     * Starts at 100 and stays there until updateSellPrice runs with a nonzero price, or a subclass
     * sets it.
     */
    protected BigDecimal sellPrice = new BigDecimal("100");
    protected BigDecimal sellPercent = BigDecimal.ZERO;

    protected ItemStack stack;
    /**
     * Kept separately from stack so a subclass can record that a stack was assigned, even a null
     * one.
     */
    protected boolean stackSet;

    protected boolean enabled;

    public abstract T setName(String name);

    public abstract T setItem(Item vanillaItem);

    public abstract T setPrice(BigDecimal price);

    public abstract T setStack(ItemStack itemStack);

    public abstract T setSellPrice(BigDecimal price);

    public void toggle() {
        this.enabled = !this.enabled;
    }

    /**
     * True only for armor items.
     */
    public boolean canHaveThorns() {
        return item instanceof net.minecraft.item.ArmorItem;
    }

    public String getName() {
        return name;
    }

    public Item getItem() {
        return item;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getSellPrice() {
        return this.sellPrice;
    }

    public BigDecimal getSellPercent() {
        return this.sellPercent;
    }

    /**
     * Keeps the sell percentage the shop's item editor was given.
     */
    public void setSellPercent(BigDecimal percent) {
        this.sellPercent = percent;
    }

    /**
     * Sells at price plus a fee percentage, e.g. price 200 and fee 5: 5/100 = 0.05, difference 10,
     * sell price 210. A null price or one equal to ZERO leaves the old sell price in place; equals
     * also compares scale, so a price of 0.00 is not skipped.
     */
    public void updateSellPrice(BigDecimal feePercentage) {
        if (price != null && !price.equals(BigDecimal.ZERO)) {
            BigDecimal difference = price.multiply(feePercentage.divide(new BigDecimal("100")));
            this.sellPrice = price.add(difference);
        }
    }

    public ItemStack getStack() {
        return stack;
    }

    public boolean isStackSet() {
        return stackSet;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

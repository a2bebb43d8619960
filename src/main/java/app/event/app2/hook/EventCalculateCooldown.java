package app.event.app2.hook;

import app.event.CancellableEvent;
import lombok.Data;
import lombok.EqualsAndHashCode;
import net.minecraft.item.Item;

@Data
@EqualsAndHashCode(callSuper = true)
public class EventCalculateCooldown extends CancellableEvent
{

    public Item itemStack;
    /**
     * Stays 0.0f until a listener sets it; the constructor only receives the item.
     */
    public float cooldown;

    public EventCalculateCooldown(Item item) {
        this.itemStack = item;
    }

    @Override
    public String toString() {
        return "EventCalculateCooldown(itemStack=" + this.getItemStack() + ", cooldown=" + this.getCooldown() + ")";
    }
}

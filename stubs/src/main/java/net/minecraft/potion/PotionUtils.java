/* Stand-in for the game (Minecraft 1.16.5): reads and writes the effects of potion stacks. */
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.item.ItemStack;

public class PotionUtils {
    public static List<EffectInstance> getEffectsFromStack(ItemStack stack) {
        return new ArrayList<>(stack.effects);
    }

    public static ItemStack appendEffects(ItemStack stack, Collection<EffectInstance> effects) {
        stack.effects.addAll(effects);
        return stack;
    }
}

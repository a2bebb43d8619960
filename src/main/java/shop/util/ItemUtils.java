package shop.util;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public class ItemUtils {
    /**
     * The lines the game shows when the player hovers the stack.
     */
    public static List<ITextComponent> getTooltip(ItemStack stack) {
        // This reads the client player, so it needs a running client instance. NORMAL leaves out
        // the advanced-tooltip lines.
        return stack.getTooltip(Minecraft.getInstance().player, ITooltipFlag.TooltipFlags.NORMAL);
    }
}

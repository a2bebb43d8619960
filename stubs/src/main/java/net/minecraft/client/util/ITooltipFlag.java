/* Stand-in for the game (Minecraft 1.16.5): whether tooltips show advanced details. */
package net.minecraft.client.util;

public interface ITooltipFlag {
    enum TooltipFlags implements ITooltipFlag {
        NORMAL, ADVANCED
    }
}

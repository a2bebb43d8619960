/* Stand-in for the game (Minecraft 1.16.5): something that can carry a custom name. */
package net.minecraft.util;

import net.minecraft.util.text.ITextComponent;

public interface INameable {
    boolean hasCustomName();

    ITextComponent getCustomName();
}

/* Stand-in for the game (Minecraft 1.16.5): a list of tags. */
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListNBT extends ArrayList<CompoundNBT> {
    public CompoundNBT getCompound(int index) {
        return get(index);
    }
}

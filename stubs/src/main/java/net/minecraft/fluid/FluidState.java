/* Stand-in for the game (Minecraft 1.16.5): the fluid in a block. */
package net.minecraft.fluid;

public class FluidState {
    public static final FluidState EMPTY = new FluidState(false);
    private final boolean fluid;

    public FluidState(boolean fluid) {
        this.fluid = fluid;
    }

    public boolean isEmpty() {
        return !fluid;
    }
}

/* Stand-in for the game (Minecraft 1.16.5): the six block faces. */
package net.minecraft.util;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    /** All six faces. */
    public static final Direction[] VALUES = values();

    private final int xOffset;
    private final int yOffset;
    private final int zOffset;

    Direction(int xOffset, int yOffset, int zOffset) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.zOffset = zOffset;
    }

    public int getXOffset() {
        return xOffset;
    }

    public int getYOffset() {
        return yOffset;
    }

    public int getZOffset() {
        return zOffset;
    }

    public int getIndex() {
        return ordinal();
    }
}

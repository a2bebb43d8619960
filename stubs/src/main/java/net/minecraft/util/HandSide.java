/* Stand-in for the game (Minecraft 1.16.5): the side a hand is on. */
package net.minecraft.util;

public enum HandSide {
    LEFT, RIGHT
}

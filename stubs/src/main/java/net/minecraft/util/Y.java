/* Stand-in for the game (Minecraft 1.16.5): a string helper. */
package net.minecraft.util;

public class Y {
    /** Whether the text holds anything but digits. */
    public static boolean s_2(String text) {
        return !text.chars().allMatch(Character::isDigit);
    }
}

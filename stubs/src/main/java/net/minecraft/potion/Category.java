/* Stand-in for the game (Minecraft 1.16.5): three effects under their obfuscated holder's name, those that make the hit tracker ignore packets. */
package net.minecraft.potion;

public class Category {
    public static final Effect FIRST = new Effect();
    public static final Effect SECOND = new Effect();
    public static final Effect THIRD = new Effect();
}

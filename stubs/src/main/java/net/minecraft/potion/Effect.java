/* Stand-in for the game (Minecraft 1.16.5): a potion effect type, with its translation key. */
package net.minecraft.potion;

public class Effect {
    private final String name;

    public Effect() {
        this("");
    }

    public Effect(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

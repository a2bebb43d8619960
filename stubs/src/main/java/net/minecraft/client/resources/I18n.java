/* Stand-in for the game (Minecraft 1.16.5): translations; with no language files loaded a key reads as itself. */
package net.minecraft.client.resources;

public class I18n {
    public static String format(String key, Object... args) {
        return args.length == 0 ? key : String.format(key, args);
    }
}

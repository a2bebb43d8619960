/* Stand-in for the game (Minecraft 1.16.5): translation; with no language loaded every key stands for itself. */
package net.minecraft.client.resources;

public class I18n {
    public static String format(String translateKey, Object... parameters) {
        return translateKey;
    }
}

/*
 * Interface constants giving implementers the game client and its built-in font renderer.
 */
package app.notify.util.res;

import net.minecraft.client.Minecraft;

public interface VanillaFont {
    Minecraft mc = Minecraft.getInstance();
    net.minecraft.client.gui.FontRenderer fontRenderer = mc.fontRenderer;
}

package app.timing;

import net.minecraft.client.Minecraft;

/**
 * Game accessors shared by modules, screens and helpers. mc and GameClient are the same instance.
 */
public interface ActionHandler {
    Minecraft mc = Minecraft.getInstance();
    Minecraft GameClient = mc;
}

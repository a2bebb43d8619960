package app.event;

import app.clickgui.module.Module2;
import app.config.ClientCore;
import net.minecraft.client.Minecraft;

public class EventDispatcher {

    /**
     * Nothing is dispatched until both the player and the world exist. An already-cancelled event
     * is dropped.
     */
    public static void onEvent(CancellableEvent event) {
        if (Minecraft.getInstance().player != null && Minecraft.getInstance().world != null)  {
            if (event.isCancelled())
                return;

            // events are only passed on while input is not blocked
            if (!ClientCore.moduleManager.input.blocked)
                dispatch(event);
        }
    }

    private static void dispatch(CancellableEvent event) {
        // The TPS tracker and the chat commands see every event the modules get.
        ClientCore.tpsTracker.onEvent(event);
        ClientCore.chatHandler.onEvent(event);
        // Enabled modules get the event in getModules() order. Cancelling does not stop later
        // modules from receiving it.
        for (Module2 module : ClientCore.moduleManager.getModules()) {
            if (!module.isEnabled())
                continue;

            module.handleEvent(event);
        }
    }
}

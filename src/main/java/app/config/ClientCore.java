package app.config;

import app.clickgui.module.AutoParkourModule;
import app.color.presets.ColorPresets;
import app.friends.store.FriendManager;
import app.timing.TpsTracker;

/**
 * The client's services, assigned once by Client.init().
 */
public class ClientCore {
    public static AutoParkourModule instance;
    public static TpsTracker registry;
    public static FriendManager commandHandler;
    public static ColorPresets staffHandler;
}

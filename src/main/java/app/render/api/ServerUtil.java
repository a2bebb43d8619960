/*
 * Identifies two particular servers by requiring the lowercased address to contain a marker name
 * and the tab-list header, or for one of them the footer, to contain it too. Both return false
 * when no server data is set.
 */
package app.render.api;

import app.timing.GameAccess;

public class ServerUtil implements GameAccess {
    static String holyWorld = "holyworld";
    static String reallyWorld = "reallyworld";

    public static boolean isReallyWorld() {
        if (mc.getCurrentServerData() == null)
            return false;
        return mc.getCurrentServerData().ip.toLowerCase().contains(reallyWorld) &&
                (mc.ingameGUI.overlayPlayerList.header.getString().contains(reallyWorld) ||
                        mc.ingameGUI.overlayPlayerList.footer.getString().toLowerCase().contains(reallyWorld.toLowerCase()));
    }

    public static boolean isHolyWorld() {
        if (mc.getCurrentServerData() == null)
            return false;
        return mc.getCurrentServerData().ip.toLowerCase().contains(holyWorld) &&
                mc.ingameGUI.overlayPlayerList.header.getString().toLowerCase().contains(holyWorld);
    }
}

package app.render.api;

import app.timing.ActionHandler;

public class Widget implements ActionHandler {
    static String holyWorld = "holyworld";
    static String reallyWorld = "reallyworld";

    /**
     * Both the server address and the tab list must name the server. The header match is
     * case-sensitive, but the footer is lowercased.
     */
    public static boolean isReallyWorld() {
        if (GameClient.getCurrentServerData() == null)
            return false;
        return GameClient.getCurrentServerData().ip.toLowerCase().contains(reallyWorld) &&
                (GameClient.inGameHud.chatHud.header.getString().contains(reallyWorld) ||
                        GameClient.inGameHud.chatHud.footer.getString().toLowerCase().contains(reallyWorld.toLowerCase()));
    }

    public static boolean isHolyWorld() {
        if (GameClient.getCurrentServerData() == null)
            return false;
        // Only the header is checked here.
        return GameClient.getCurrentServerData().ip.toLowerCase().contains(holyWorld) &&
                GameClient.inGameHud.chatHud.header.getString().toLowerCase().contains(holyWorld);
    }
}

package app.timing;

import app.render.api.HudUtil;

/**
 * Checks on the server the client is connected to.
 */
public class ClientUtil {

    /**
     * Whether the current server's address starts with the given text (never in singleplayer).
     */
    public static boolean startsWith(String prefix) {
        return !HudUtil.getServerIp().isEmpty() && HudUtil.getServerIp().startsWith(prefix);
    }
}

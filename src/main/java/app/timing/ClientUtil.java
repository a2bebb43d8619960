package app.timing;

import app.render.api.ShaderRegistry;

/**
 * Checks on the server the client is connected to.
 */
public class ClientUtil {

    /**
     * Whether the current server's address starts with the given text (never in singleplayer).
     */
    public static boolean startsWith(String prefix) {
        return !ShaderRegistry.getServerIp().isEmpty() && ShaderRegistry.getServerIp().startsWith(prefix);
    }
}

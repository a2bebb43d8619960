package app.startup.hooks;

/**
 * Started last by Client.init and stopped by Client.shutDown; no hook is registered yet.
 */
public class ClientHooks {
    public static void init() {
    }

    public static void stop() {
    }
}

package app.startup;

/**
 * Run last by Client.init; there are no start-up tasks yet.
 */
public class StartupTasks {
    public static void load() {
    }
}

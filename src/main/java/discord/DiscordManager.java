package discord;

/**
 * Created and started by Client.init; the client talks to no Discord service.
 */
public class DiscordManager {
    /**
     * Empty, so the call during start-up has no effect.
     */
    public void init() {
    }
}

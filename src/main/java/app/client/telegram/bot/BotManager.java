package app.client.telegram.bot;

import app.config.ClientCore;
import app.modules.impl.misc.AutoBuyModule;

/**
 * Created at start-up as ClientCore.botManager, after the module manager; it talks to no
 * outside service. It holds the auto-buy module, which ClientCore.moduleManager.autoBuy names too.
 */
public class BotManager {
    /**
     * Read during construction, so creating a BotManager while ClientCore.moduleManager is still
     * null throws NullPointerException.
     */
    public final AutoBuyModule autoBuyModule = ClientCore.moduleManager.autoBuy;
}

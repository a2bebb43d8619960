package app.client.telegram;

import app.client.autobuy.AutoBuyManager;

/**
 * Created at start-up as ClientCore.telegramBot; it talks to no outside service. It holds the
 * auto-buy list, which ClientCore.autoBuyManager names too.
 */
public class TelegramBot {
    /**
     * Built during field initialisation, so the built-in items are loaded as soon as the bot
     * exists.
     */
    public final AutoBuyManager entries = new AutoBuyManager();
}

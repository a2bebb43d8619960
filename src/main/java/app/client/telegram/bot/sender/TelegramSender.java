package app.client.telegram.bot.sender;

/**
 * Created at start-up as ClientCore.telegramSender; it sends nothing and nothing reads it.
 */
public class TelegramSender {
}

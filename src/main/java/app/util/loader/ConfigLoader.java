package app.util.loader;

/**
 * Created at start-up as ClientCore.configLoader; nothing reads it yet.
 */
public class ConfigLoader {
}

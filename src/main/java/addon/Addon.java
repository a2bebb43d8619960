package addon;

/**
 * Created at start-up as ClientCore.addon; nothing reads it yet.
 */
public class Addon {
}

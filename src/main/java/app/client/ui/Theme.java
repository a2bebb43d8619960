package app.client.ui;

/**
 * Created at start-up as ClientCore.theme; the theme state itself is the Hud module, read as
 * ClientCore.moduleManager.theme.
 */
public class Theme {
}

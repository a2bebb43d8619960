package app.client.ui.app2;

/**
 * The box a bind row keeps for its entry.
 */
public class Module {
    public final app.client.ui.panel.app2.Module owner;
    public float x, y, width, height;

    public Module(app.client.ui.panel.app2.Module owner) {
        this.owner = owner;
    }
}

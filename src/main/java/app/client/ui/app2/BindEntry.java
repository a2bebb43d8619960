package app.client.ui.app2;

/**
 * The box a bind row keeps for its entry.
 */
public class BindEntry {
    public final app.client.ui.panel.app2.BindComponent owner;
    public float x, y, width, height;

    /**
     * Each BindComponent makes exactly one entry, owned by itself.
     */
    public BindEntry(app.client.ui.panel.app2.BindComponent owner) {
        this.owner = owner;
    }
}

package app.gui.shop.item.app2;

/**
 * Receives the field's complete value after each change, not only the changed character.
 */
@FunctionalInterface
public interface TextChangeListener {
    void onChange(String value);
}

/*
 * Immutable key-press event pairing the key code with the Screen the caller passed; only the
 * inherited cancellation can change.
 */
package app.event.app2.events;

import app.event.CancellableEvent;
import net.minecraft.client.gui.screen.Screen;

public final class EventKeyPress extends CancellableEvent {
    private final int keyCode;
    private final Screen screen;

    public int getKeyCode() {
        return keyCode;
    }

    public Screen getScreen() {
        return screen;
    }
    public EventKeyPress(final int keyCode, final Screen screen) {
        this.keyCode = keyCode;
        this.screen = screen;
    }
}

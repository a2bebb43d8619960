package app.event.app2.events;

import app.event.CancellableEvent;
import lombok.Getter;

/**
 * There are no setters, so message and type stay fixed after construction, though not final.
 */
@Getter
public class ChatEvent extends CancellableEvent {
    private String message;
    private Type type;

    public enum Type {
        SEND,
        RECEIVE
    }

    public ChatEvent(String message, Type type) {
        this.message = message;
        this.type = type;
    }
}

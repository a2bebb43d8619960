package client.event.impl.world;

import app.event.CancellableEvent;

/**
 * Fired by the game when the client's world is replaced (joining a server, changing dimension);
 * modules drop what they kept from the old world.
 */
public class ClearEvent extends CancellableEvent {
}

package client.event.impl.world;

import app.event.CancellableEvent;

/**
 * Fired by the game when the player respawns.
 */
public class ResetEvent extends CancellableEvent {
}

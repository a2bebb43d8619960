package app.event.events.player;

import app.event.CancellableEvent;

/**
 * Fired on each tick of the local player; the client's own tick is the TickEvent
 * (app.event.app2.events.TickEvent).
 */
public class PlayerTickEvent extends CancellableEvent {
}

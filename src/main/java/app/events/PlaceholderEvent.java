/*
 * Empty CancellableEvent subtype that listeners can tell apart only by its class.
 */
package app.events;

import app.event.CancellableEvent;

public class PlaceholderEvent extends CancellableEvent {}

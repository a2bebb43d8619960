/*
 * Empty subclass of CancellableEvent that adds no members, so it differs from its parent only by
 * type.
 */
package app.event.app2.hook;

import app.event.CancellableEvent;

public class Category extends CancellableEvent
{
}

package app.event.app2.hook;

import app.event.CancellableEvent;

public class TextField extends CancellableEvent
{
    private final Module damageType;

    public TextField(final Module damageType) {
        this.damageType = damageType;
    }

    public Module getDamageType() {
        return this.damageType;
    }

    /**
     * The only damage sources this event reports; reordering the constants changes their ordinal
     * values.
     */
    public enum Module
    {
        FALL,
        ARROW,
        ENDER_PEARL;
    }
}

package app.event.app2.hook;

import app.event.CancellableEvent;

public class DamageEvent extends CancellableEvent
{
    private final DamageType damageType;

    public DamageEvent(final DamageType damageType) {
        this.damageType = damageType;
    }

    public DamageType getDamageType() {
        return this.damageType;
    }

    /**
     * The only damage sources this event reports; reordering the constants changes their ordinal
     * values.
     */
    public enum DamageType
    {
        FALL,
        ARROW,
        ENDER_PEARL;
    }
}

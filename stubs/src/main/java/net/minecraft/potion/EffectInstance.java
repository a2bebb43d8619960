/* Stand-in for the game (Minecraft 1.16.5): an effect with its duration and amplifier. */
package net.minecraft.potion;

import java.util.Objects;

public class EffectInstance {
    private final Effect potion;
    private final int duration;
    private final int amplifier;

    public EffectInstance(Effect potion, int duration, int amplifier) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Effect getPotion() {
        return potion;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public String getEffectName() {
        return potion.getName();
    }

    /** Every effect here shows its icon. */
    public boolean isShowIcon() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EffectInstance e && e.potion == potion && e.duration == duration && e.amplifier == amplifier;
    }

    @Override
    public int hashCode() {
        return Objects.hash(potion, duration, amplifier);
    }
}

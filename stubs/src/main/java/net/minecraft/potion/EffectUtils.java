/* Stand-in for the game (Minecraft 1.16.5): effect helpers. */
package net.minecraft.potion;

public class EffectUtils {
    /** The time left as m:ss, the duration (in ticks) scaled by the factor. */
    public static String getPotionDurationString(EffectInstance effect, float durationFactor) {
        // Never gives the game's **:** for endless effects.
        int seconds = (int) (effect.getDuration() * durationFactor) / 20;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}

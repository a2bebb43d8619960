/* Stand-in for the game (Minecraft 1.16.5): the vanilla effects. */
package net.minecraft.potion;

/**
 * Conduit power, dolphin's grace, bad omen and hero of the village are missing here.
 */
public class Effects {
    public static final Effect SPEED = new Effect("effect.minecraft.speed");
    public static final Effect SLOWNESS = new Effect("effect.minecraft.slowness");
    public static final Effect HASTE = new Effect("effect.minecraft.haste");
    public static final Effect MINING_FATIGUE = new Effect("effect.minecraft.mining_fatigue");
    public static final Effect STRENGTH = new Effect("effect.minecraft.strength");
    public static final Effect INSTANT_HEALTH = new Effect("effect.minecraft.instant_health");
    public static final Effect INSTANT_DAMAGE = new Effect("effect.minecraft.instant_damage");
    public static final Effect JUMP_BOOST = new Effect("effect.minecraft.jump_boost");
    public static final Effect NAUSEA = new Effect("effect.minecraft.nausea");
    public static final Effect REGENERATION = new Effect("effect.minecraft.regeneration");
    public static final Effect RESISTANCE = new Effect("effect.minecraft.resistance");
    public static final Effect FIRE_RESISTANCE = new Effect("effect.minecraft.fire_resistance");
    public static final Effect WATER_BREATHING = new Effect("effect.minecraft.water_breathing");
    public static final Effect INVISIBILITY = new Effect("effect.minecraft.invisibility");
    public static final Effect BLINDNESS = new Effect("effect.minecraft.blindness");
    public static final Effect NIGHT_VISION = new Effect("effect.minecraft.night_vision");
    public static final Effect HUNGER = new Effect("effect.minecraft.hunger");
    public static final Effect WEAKNESS = new Effect("effect.minecraft.weakness");
    public static final Effect POISON = new Effect("effect.minecraft.poison");
    public static final Effect WITHER = new Effect("effect.minecraft.wither");
    public static final Effect HEALTH_BOOST = new Effect("effect.minecraft.health_boost");
    public static final Effect ABSORPTION = new Effect("effect.minecraft.absorption");
    public static final Effect SATURATION = new Effect("effect.minecraft.saturation");
    public static final Effect GLOWING = new Effect("effect.minecraft.glowing");
    public static final Effect LEVITATION = new Effect("effect.minecraft.levitation");
    public static final Effect LUCK = new Effect("effect.minecraft.luck");
    public static final Effect UNLUCK = new Effect("effect.minecraft.unluck");
    public static final Effect SLOW_FALLING = new Effect("effect.minecraft.slow_falling");
}

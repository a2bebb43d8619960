/* Stand-in for the game (Minecraft 1.16.5): an entity's body pose. */
package net.minecraft.entity;

public enum Pose {
    STANDING, FALL_FLYING, SLEEPING, SWIMMING, SPIN_ATTACK, CROUCHING, DYING
}

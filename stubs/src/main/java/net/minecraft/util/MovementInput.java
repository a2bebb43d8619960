/* Stand-in for the game (Minecraft 1.16.5): the movement the keys ask for this tick (1 forward or left, -1 back or right). */
package net.minecraft.util;

public class MovementInput {
    public float moveStrafe;
    public float moveForward;
    public boolean jump;
    public boolean sneaking;
}

/*
 * Holds one animation frame's index and its duration, with an elapsed count that starts at zero.
 */
package net.elravan;

public class AnimationFrame
{
    public int index;
    public int duration;
    public int elapsed;

    public AnimationFrame(int index, int duration)
    {
        this.index = index;
        this.duration = duration;
        elapsed = 0;
    }
}

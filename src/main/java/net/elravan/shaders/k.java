package net.elravan.shaders;

/**
 * Whether a shader pack draws the world; the render modules then leave blending to it.
 */
public class k {
    public static boolean xE;
}

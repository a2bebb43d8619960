package net.elravan.shaders;

/**
 * Whether a shader pack draws the world; the render modules then leave blending to it.
 */
public class ShaderPackState {
    /**
     * A static flag that is false until set, read and written without locking.
     */
    public static boolean active;
}

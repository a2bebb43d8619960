/* Stand-in for the game (Minecraft 1.16.5): a stack of transforms, forwarded to GL's matrix stack. */
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}

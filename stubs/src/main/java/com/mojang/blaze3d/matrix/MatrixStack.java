/* Stand-in for the game (Minecraft 1.16.5): a stack of transforms (type only). */
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}

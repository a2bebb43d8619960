/* Stand-in for the game (Minecraft 1.16.5): a consumer of vertices. */
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
}

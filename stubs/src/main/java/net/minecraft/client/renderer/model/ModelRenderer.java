/* Stand-in for the game (Minecraft 1.16.5): one part of a model. */
package net.minecraft.client.renderer.model;

public class ModelRenderer {
}

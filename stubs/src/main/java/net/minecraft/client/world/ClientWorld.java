/* Stand-in for the game (Minecraft 1.16.5): the client's world. */
package net.minecraft.client.world;

public class ClientWorld {
}

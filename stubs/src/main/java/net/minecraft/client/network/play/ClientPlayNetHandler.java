/* Stand-in for the game (Minecraft 1.16.5): the connection to the server. */
package net.minecraft.client.network.play;

public class ClientPlayNetHandler {
}

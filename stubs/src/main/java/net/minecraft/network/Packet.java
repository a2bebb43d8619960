/* Stand-in for the game (Minecraft 1.16.5): a network packet (IPacket). */
package net.minecraft.network;

public interface Packet<T> {
}

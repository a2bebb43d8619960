/* Stand-in for the game (Minecraft 1.16.5): an entity's animation (a swing) seen by the client. */
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

/**
 * Carries no entity or animation type, unlike the game's packet.
 */
public class AnimatePacket implements Packet<Object> {
}

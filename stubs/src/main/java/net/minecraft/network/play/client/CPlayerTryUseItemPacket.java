/* Stand-in for the game (Minecraft 1.16.5): uses the item in a hand (a right click in the air). */
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.util.Hand;

public class CPlayerTryUseItemPacket implements Packet<Object> {
    private final Hand hand;

    public CPlayerTryUseItemPacket(Hand hand) {
        this.hand = hand;
    }

    public Hand getHand() {
        return hand;
    }
}

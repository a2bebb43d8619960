/* Stand-in for the game (Minecraft 1.16.5): the player's inventory screen. */
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class InventoryScreen extends ContainerScreen {
    /**
     * The player is ignored here; the game's screen shows that player's container.
     */
    public InventoryScreen(PlayerEntity player) {
        super(new StringTextComponent("Inventory"));
    }
}

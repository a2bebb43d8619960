/* Stand-in for the game (Minecraft 1.16.5): a screen showing a container. */
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.ITextComponent;

public class ContainerScreen extends Screen {
    public ContainerScreen(ITextComponent title) {
        super(title);
    }
}

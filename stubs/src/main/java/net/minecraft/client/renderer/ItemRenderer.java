/* Stand-in for the game (Minecraft 1.16.5): draws items in the GUI; items have no models here, so nothing is drawn. */
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public float zLevel;

    public void renderItemIntoGUI(ItemStack stack, int x, int y) {
    }

    public void renderItemOverlays(FontRenderer font, ItemStack stack, int x, int y) {
    }

    /** renderItemIntoGUI, with the enchantment glint. */
    public void renderItemAndEffectIntoGUI(ItemStack stack, int x, int y) {
        renderItemIntoGUI(stack, x, y);
    }

    /** The count overlay with the given text in place of the count. */
    public void renderItemOverlayIntoGUI(FontRenderer font, ItemStack stack, int x, int y, String text) {
    }
}

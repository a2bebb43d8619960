/* Stand-in for the game (Minecraft 1.16.5): the in-game overlay. */
package net.minecraft.client.gui;

public class IngameGui extends AbstractGui {
    private final NewChatGui chatGui = new NewChatGui();
    /** The tab list (its header and footer). */
    public final PlayerTabOverlayGui overlayPlayerList = new PlayerTabOverlayGui();

    public NewChatGui getChatGUI() {
        return chatGui;
    }

    public PlayerTabOverlayGui getTabList() {
        return overlayPlayerList;
    }
}

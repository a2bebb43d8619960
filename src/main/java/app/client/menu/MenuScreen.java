package app.client.menu;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.ITextComponent;

/**
 * The click GUI, opened by Right Shift.
 */
public class MenuScreen extends Screen {
    /**
     * Set while the click GUI is open.
     */
    public static boolean active;
    public boolean searchOpen;

    public MenuScreen(ITextComponent title) {
        super(title);
    }
}

package net.elravan.gui;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

/**
 * A screen whose button clicks arrive at actionPerformed.
 */
public class BaseScreen extends Screen
{
    public BaseScreen(ITextComponent title)
    {
        super(title);
    }

    /**
     * A click that an active, visible button accepts goes to actionPerformed.
     */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int mouseButton)
    {
        // The first button that accepts the click wins, and later buttons never see it. If no
        // button takes the click, the method returns false.
        for (Widget button : this.buttons)
        {
            if (button.mouseClicked(mouseX, mouseY, mouseButton))
            {
                this.actionPerformed(button);
                return true;
            }
        }

        return false;
    }

    /**
     * Does nothing here; subclasses override it to react to a click.
     */
    protected void actionPerformed(Widget button)
    {
    }
}

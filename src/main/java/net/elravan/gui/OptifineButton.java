package net.elravan.gui;

import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;

/**
 * A button with a numeric id, so a screen can tell its buttons apart when one is clicked.
 */
public class OptifineButton extends Button
{
    public int id;

    public OptifineButton(int id, int x, int y, String text)
    {
        this(id, x, y, 200, 20, text);
    }

    public OptifineButton(int id, int x, int y, int width, int height, String text)
    {
        // The press action is empty, so a click does nothing unless the screen handles the button,
        // for example by its id.
        super(x, y, width, height, new StringTextComponent(text), button -> {});
        this.id = id;
    }

    public void setDisplayString(String text)
    {
        this.setMessage(new StringTextComponent(text));
    }
}

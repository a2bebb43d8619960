package net.elravan.gui;

import net.minecraft.client.gui.widget.u525bu767bu4ed6u5abdu7684u5225u6389u4e0bu4f86_2;
import net.minecraft.util.text.StringTextComponent;

/**
 * A button with an id and a plain text label, 200 x 20 unless sized.
 */
public class OptifineButton extends u525bu767bu4ed6u5abdu7684u5225u6389u4e0bu4f86_2
{
    public final int id;

    public OptifineButton(int id, int x, int y, String text)
    {
        this(id, x, y, 200, 20, text);
    }

    public OptifineButton(int id, int x, int y, int width, int height, String text)
    {
        super(x, y, width, height, new StringTextComponent(text));
        this.id = id;
    }

    public void setDisplayString(String text)
    {
        this.setMessage(new StringTextComponent(text));
    }
}

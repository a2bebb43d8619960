package app.util;

import net.minecraft.util.text.Color;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.Style;

import app.blur.Color2;

/**
 * Text whose characters blend from one colour to the other, for the font renderers to draw.
 */
public class TextUtil {

    public static ITextComponent gradient(String text, int from, int to) {
        StringTextComponent component = new StringTextComponent("");
        for (int i = 0; i < text.length(); i++) {
            // The first character gets from, the last exactly to: 5 characters get 0, 0.25, 0.5,
            // 0.75, 1. One character gets from.
            float fraction = text.length() > 1 ? i / (float) (text.length() - 1) : 0;
            component.append(new StringTextComponent(String.valueOf(text.charAt(i)))
                    .setStyle(Style.EMPTY.setColor(Color.fromInt(Color2.interpolate(from, to, fraction)))));
        }
        // Empty text gives an empty component.
        return component;
    }
}

/* Stand-in for the game (Minecraft 1.16.5): a plain text component; its siblings follow it. */
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class StringTextComponent implements ITextComponent {
    private final String text;
    private final List<ITextComponent> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    public StringTextComponent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String getString() {
        StringBuilder all = new StringBuilder(text);
        siblings.forEach(s -> all.append(s.getString()));
        return all.toString();
    }

    public StringTextComponent append(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    public StringTextComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public Style getStyle() {
        return style;
    }

    @Override
    public List<ITextComponent> getSiblings() {
        return siblings;
    }
}

/* Stand-in for the game (Minecraft 1.16.5): an entity attribute such as attack damage. */
package net.minecraft.entity.ai.attributes;

public class Attribute {
    private final String attributeName;

    public Attribute(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeName() {
        return attributeName;
    }
}

package net.minecraftforge.common.property;

public interface Property<V>
{
    /**
     * @return The name of the property.
     */
    String getName();

    /**
     * @param value The value to check.
     * @return {@code true} if the value provided is valid for this {@link Property}, {@code false} otherwise.
     */
    boolean isValid(V value);

    /**
     * Typed as Class<V>, so callers can check or cast values without unchecked warnings.
     */
    Class<V> getType();

    String valueToString(V value);
}

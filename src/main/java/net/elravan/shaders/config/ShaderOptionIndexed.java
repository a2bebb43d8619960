package net.elravan.shaders.config;

/**
 * A property holding one of a fixed list of values, kept as the index into that list.
 */
public class ShaderOptionIndexed {
    private final String propertyName;
    private final String[] values;
    private final String userName;
    private final String[] valueNames;
    private int value;

    /**
     * values and valueNames are read by the same index. defaultIndex is not checked against either
     * array.
     */
    public ShaderOptionIndexed(String propertyName, String[] values, String userName, String[] valueNames, int defaultIndex) {
        this.propertyName = propertyName;
        this.values = values;
        this.userName = userName;
        this.valueNames = valueNames;
        this.value = defaultIndex;
    }

    public String getPropertyName() {
        return this.propertyName;
    }

    public String getUserName() {
        return this.userName;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Takes the value when it is one of the allowed values; otherwise leaves it and gives false.
     */
    public boolean parseValue(String str) {
        // The first exact, case-sensitive match sets the index.
        for (int i = 0; i < this.values.length; ++i) {
            if (this.values[i].equals(str)) {
                this.value = i;
                return true;
            }
        }

        return false;
    }

    /**
     * valueNames must have an entry for every index of values.
     */
    public String getValueText() {
        return this.valueNames[this.value];
    }
}

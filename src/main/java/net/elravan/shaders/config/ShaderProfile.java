package net.elravan.shaders.config;

import java.util.Map;

/**
 * The option values of one profile of a shader pack.
 */
public class ShaderProfile {
    private final Map<String, String> optionValues;

    /**
     * The map is kept as given, not copied, so later changes to it show here.
     */
    public ShaderProfile(Map<String, String> optionValues) {
        this.optionValues = optionValues;
    }

    public String[] getOptions() {
        return this.optionValues.keySet().toArray(new String[0]);
    }

    /**
     * Null for an option this profile does not set.
     */
    public String getValue(String optionName) {
        return this.optionValues.get(optionName);
    }
}

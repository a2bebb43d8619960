/*
 * Numeric setting held as a BigDecimal with a fixed default for reset. It is saved under its name
 * as a nested {"value": ...} object written as a float, so the precision of a BigDecimal set from
 * text is cut back to float on save.
 */
package client.ui.setting;

import com.google.gson.JsonObject;

import app.ixririo.commands.Configurable;

import java.math.BigDecimal;

public class DelaySetting
        implements Configurable {
    private final String name;
    private String displayName;
    private BigDecimal value;
    private final BigDecimal defaultValue;

    private DelaySetting(String name, float value) {
        this.name = name;
        // new BigDecimal(float) widens to double exactly, so 0.1f becomes
        // 0.100000001490116119384765625, not 0.1.
        this.value = new BigDecimal(value);
        this.defaultValue = new BigDecimal(value);
    }

    public static DelaySetting of(String name, float value) {
        return new DelaySetting(name, value);
    }

    public DelaySetting withDisplayName(String name) {
        this.displayName = name;
        return this;
    }

    public float getFloatValue() {
        return value.floatValue();
    }

    /**
     * An empty val falls back to minVal, and text that is not a number makes BigDecimal throw
     * NumberFormatException. No range check is done, so the value can end up below minVal.
     */
    public void setValueFromString(String val, String minVal) {
        BigDecimal newVal;
        if (!val.isEmpty()) {
            newVal = new BigDecimal(val);
        } else {
            newVal = new BigDecimal(minVal);
        }
        value = newVal;
    }

    @Override
    public void save(JsonObject jsonObject) {
        JsonObject object = new JsonObject();
        object.addProperty("value", getFloatValue());
        jsonObject.add(name, object);
    }

    @Override
    public void load(JsonObject jsonObject) {
        float delay = jsonObject.get("value").getAsFloat();
        // The float read back goes through the same exact conversion as the constructor, so the
        // loaded value may differ in its trailing digits from text that was entered.
        value = new BigDecimal(delay);
    }

    public void reset() {
        // Points value at the default instance; this is harmless because BigDecimal is immutable.
        this.value = this.defaultValue;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public BigDecimal getValue() {
        return value;
    }

    public BigDecimal getDefaultValue() {
        return defaultValue;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }
}

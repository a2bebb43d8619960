/*
 * On/off setting that starts enabled and is stored as a nested {"enabled": ...} object under its
 * name. save writes into the parent object, but load expects to receive the nested object itself.
 */
package client.ui.setting;

import com.google.gson.JsonObject;

import app.ixririo.commands.Configurable;

public class BooleanSetting implements Configurable {
    private String name;
    private String displayName;
    private boolean enabled;

    /**
     * The only way to build one; displayName stays null until withDisplayName is called.
     */
    public static BooleanSetting of(String name) {
        BooleanSetting checkbox = new BooleanSetting();
        checkbox.name = name;
        checkbox.enabled = true;
        return checkbox;
    }

    public BooleanSetting withDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    /**
     * Writes the state under name, which AutoBuy looks it up by.
     */
    @Override
    public void save(JsonObject jsonObject) {
        JsonObject object = new JsonObject();
        object.addProperty("enabled", enabled);
        jsonObject.add(name, object);
    }

    @Override
    public void load(JsonObject jsonObject) {
        // With Gson, a missing "enabled" key makes get return null, so this line then throws a
        // NullPointerException.
        enabled = jsonObject.get("enabled").getAsBoolean();
    }

    public void toggle() {
        this.enabled = !this.enabled;
    }

    public void reset() {
        this.enabled = true;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

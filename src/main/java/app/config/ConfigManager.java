package app.config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import app.Client;
import app.clickgui.module.Module2;
import app.clickgui.module.moduleinfo.Setting;
import app.clickgui.module.moduleinfo.app.BooleanValue;
import app.clickgui.module.moduleinfo.app.TextSetting;
import app.clickgui.module.moduleinfo.app.SliderSetting;
import app.clickgui.module.moduleinfo.app.ThemeSetting;
import app.clickgui.module.moduleinfo.app.BindSetting;
import app.clickgui.module.moduleinfo.app.MultiBoxSetting;
import app.clickgui.module.moduleinfo.app.ColorSetting;
import app.color.presets.palette.ColorPreset;
import app.module.Events.app2.ModeSetting;

/**
 * Module configs: every module's enabled state, bind and setting values, one JSON file per config
 * name in the client folder. Client.shutDown saves "autocfg" and the next start loads it. Modules
 * are keyed by class, because several share a name (the Hud classes).
 */
public class ConfigManager {
    public static final String AUTO = "autocfg";

    public void init() throws IOException {
        if (getFile(AUTO).exists())
            load(AUTO);
    }

    public File getFile(String name) {
        return new File(Client.getInstance().getDir(), name + ".json");
    }

    public void save(String name) {
        JsonObject modules = new JsonObject();
        for (Module2 module : ClientCore.moduleManager.getModules()) {
            JsonObject object = new JsonObject();
            object.addProperty("enabled", module.enabled);
            object.addProperty("bind", module.bind);
            JsonObject settings = new JsonObject();
            for (Setting setting : module.getSettings()) {
                JsonElement value = write(setting);
                if (value != null)
                    settings.add(setting.getName(), value);
            }
            object.add("settings", settings);
            modules.add(module.getClass().getName(), object);
        }
        try {
            getFile(name).getParentFile().mkdirs();
            Files.writeString(getFile(name).toPath(), new GsonBuilder().setPrettyPrinting().create().toJson(modules));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void load(String name) throws IOException {
        JsonObject modules = JsonParser.parseString(Files.readString(getFile(name).toPath())).getAsJsonObject();
        for (Module2 module : ClientCore.moduleManager.getModules()) {
            if (!modules.has(module.getClass().getName()))
                continue;
            JsonObject object = modules.getAsJsonObject(module.getClass().getName());
            module.bind = object.get("bind").getAsInt();
            JsonObject settings = object.getAsJsonObject("settings");
            for (Setting setting : module.getSettings()) {
                if (settings.has(setting.getName()))
                    read(setting, settings.get(setting.getName()));
            }
            module.setEnabled(object.get("enabled").getAsBoolean());
        }
    }

    private JsonElement write(Setting setting) {
        return switch (setting.getSettingType()) {
            case BOOLEAN_OPTION -> new JsonPrimitive(((BooleanValue) setting).isOn());
            case MODE_SETTING -> new JsonPrimitive(((ModeSetting) setting).get());
            case SLIDER_SETTING -> new JsonPrimitive(((SliderSetting) setting).getValue());
            case BIND_SETTING -> new JsonPrimitive(((BindSetting) setting).getKey());
            case TEXT_SETTING -> new JsonPrimitive(((TextSetting) setting).get());
            case COLOR_SETTING -> new JsonPrimitive(((ColorSetting) setting).get());
            case THEME_SETTING -> ((ThemeSetting) setting).preset == null ? null : new JsonPrimitive(((ThemeSetting) setting).preset.name);
            case MULTI_BOX_SETTING -> {
                JsonObject options = new JsonObject();
                for (BooleanValue option : ((MultiBoxSetting) setting).getOptions())
                    options.addProperty(option.getName(), option.isOn());
                yield options;
            }
            default -> null;
        };
    }

    private void read(Setting setting, JsonElement value) {
        switch (setting.getSettingType()) {
            case BOOLEAN_OPTION -> ((BooleanValue) setting).setOn(value.getAsBoolean());
            case MODE_SETTING -> ((ModeSetting) setting).setMode(value.getAsString());
            case SLIDER_SETTING -> ((SliderSetting) setting).setValue(value.getAsFloat());
            case BIND_SETTING -> ((BindSetting) setting).setKey(value.getAsInt());
            case TEXT_SETTING -> ((TextSetting) setting).text = value.getAsString();
            case COLOR_SETTING -> ((ColorSetting) setting).color = value.getAsInt();
            case THEME_SETTING -> {
                for (ColorPreset preset : ClientCore.colorPresets.presets)
                    if (preset.name.equals(value.getAsString()))
                        ClientCore.colorPresets.setStyle(((ThemeSetting) setting).preset = preset);
            }
            case MULTI_BOX_SETTING -> {
                for (BooleanValue option : ((MultiBoxSetting) setting).getOptions()) {
                    JsonElement on = value.getAsJsonObject().get(option.getName());
                    if (on != null)
                        option.setOn(on.getAsBoolean());
                }
            }
            default -> {
            }
        }
    }
}

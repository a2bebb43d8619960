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
import app.clickgui.module.moduleinfo.ModuleInfo;
import app.clickgui.module.moduleinfo.app.BooleanValue;
import app.clickgui.module.moduleinfo.app.CasinoBot;
import app.clickgui.module.moduleinfo.app.Category;
import app.clickgui.module.moduleinfo.app.ChunkAnimatorModule;
import app.clickgui.module.moduleinfo.app.Module;
import app.clickgui.module.moduleinfo.app.TextField;
import app.clickgui.module.moduleinfo.app.Widget;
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
        for (Module2 module : ClientCore.instance.getModules()) {
            JsonObject object = new JsonObject();
            object.addProperty("enabled", module.enabled);
            object.addProperty("bind", module.bind);
            JsonObject settings = new JsonObject();
            for (ModuleInfo setting : module.getSettings()) {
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
        for (Module2 module : ClientCore.instance.getModules()) {
            if (!modules.has(module.getClass().getName()))
                continue;
            JsonObject object = modules.getAsJsonObject(module.getClass().getName());
            module.bind = object.get("bind").getAsInt();
            JsonObject settings = object.getAsJsonObject("settings");
            for (ModuleInfo setting : module.getSettings()) {
                if (settings.has(setting.getName()))
                    read(setting, settings.get(setting.getName()));
            }
            module.setEnabled(object.get("enabled").getAsBoolean());
        }
    }

    private JsonElement write(ModuleInfo setting) {
        return switch (setting.getSettingType()) {
            case BOOLEAN_OPTION -> new JsonPrimitive(((BooleanValue) setting).isOn());
            case MODE_SETTING -> new JsonPrimitive(((ModeSetting) setting).get());
            case SLIDER_SETTING -> new JsonPrimitive(((Category) setting).getValue());
            case BIND_SETTING -> new JsonPrimitive(((Module) setting).getKey());
            case TEXT_SETTING -> new JsonPrimitive(((CasinoBot) setting).get());
            case COLOR_SETTING -> new JsonPrimitive(((Widget) setting).get());
            case THEME_SETTING -> ((ChunkAnimatorModule) setting).module == null ? null : new JsonPrimitive(((ChunkAnimatorModule) setting).module.name);
            case MULTI_BOX_SETTING -> {
                JsonObject options = new JsonObject();
                for (BooleanValue option : ((TextField) setting).getOptions())
                    options.addProperty(option.getName(), option.isOn());
                yield options;
            }
            default -> null;
        };
    }

    private void read(ModuleInfo setting, JsonElement value) {
        switch (setting.getSettingType()) {
            case BOOLEAN_OPTION -> ((BooleanValue) setting).setOn(value.getAsBoolean());
            case MODE_SETTING -> ((ModeSetting) setting).setMode(value.getAsString());
            case SLIDER_SETTING -> ((Category) setting).setValue(value.getAsFloat());
            case BIND_SETTING -> ((Module) setting).setKey(value.getAsInt());
            case TEXT_SETTING -> ((CasinoBot) setting).text = value.getAsString();
            case COLOR_SETTING -> ((Widget) setting).color = value.getAsInt();
            case THEME_SETTING -> {
                for (ColorPreset preset : ClientCore.staffHandler.presets)
                    if (preset.name.equals(value.getAsString()))
                        ClientCore.staffHandler.setSelected(((ChunkAnimatorModule) setting).module = preset);
            }
            case MULTI_BOX_SETTING -> {
                for (BooleanValue option : ((TextField) setting).getOptions()) {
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

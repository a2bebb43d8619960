package app.client.ui.panel;

import java.util.ArrayList;
import java.util.List;

import app.clickgui.module.Module2;
import app.clickgui.module.moduleinfo.ModuleInfo;
import app.clickgui.module.moduleinfo.app.BooleanValue;
import app.clickgui.module.moduleinfo.app.ChunkAnimatorModule;
import app.client.ui.panel.app.ArmorHud;
import app.client.ui.panel.app2.AutoSlabJump;
import app.client.ui.panel.app2.CasinoBot;
import app.client.ui.panel.app2.Category;
import app.client.ui.panel.app2.Module;
import app.client.ui.panel.app2.TextField;
import app.client.ui.panel.app2.Widget;
import app.config.ClientCore;
import app.module.Events.app2.ModeSetting;

/**
 * One module's row in the click GUI: a left click toggles the module, and its children are one
 * setting row per setting of the module, in the order the module registered them, then its bind row.
 */
public class ModuleWindowBase extends ShaderRegistry {
    public Module2 module;
    public final List<ShaderRegistry> children = new ArrayList<>();
    public boolean truncated;
    public float arrowProgress;

    protected ModuleWindowBase() {
    }

    public ModuleWindowBase(Module2 module) {
        this.module = module;
        ClientCore.objects.add(this);
        for (ModuleInfo setting : module.getSettings()) {
            switch (setting.getSettingType()) {
                case BOOLEAN_OPTION -> children.add(new app.client.ui.panel.app.ModuleInfo(this, (BooleanValue) setting));
                case MODE_SETTING -> children.add(new ArmorHud(this, (ModeSetting) setting));
                case SLIDER_SETTING -> children.add(new Category(this, (app.clickgui.module.moduleinfo.app.Category) setting));
                case BUTTON_SETTING -> children.add(new app.client.ui.panel.app2.ShaderRegistry(this, (app.clickgui.module.moduleinfo.app.ShaderRegistry) setting));
                case BIND_SETTING -> children.add(new Module(this, (app.clickgui.module.moduleinfo.app.Module) setting));
                case COLOR_SETTING -> children.add(new Widget(this, (app.clickgui.module.moduleinfo.app.Widget) setting));
                case TEXT_SETTING -> children.add(new CasinoBot(this, (app.clickgui.module.moduleinfo.app.CasinoBot) setting));
                case MULTI_BOX_SETTING -> children.add(new TextField(this, (app.clickgui.module.moduleinfo.app.TextField) setting));
                // The theme list does not use its panel.
                case THEME_SETTING -> children.add(new AutoSlabJump(null, (ChunkAnimatorModule) setting));
            }
        }
        // Last, a bind row for the module's own bind (the key Client.onKeyPressed toggles it by).
        children.add(new Module(this, new app.clickgui.module.moduleinfo.app.Module("Бинд", 0) {
            public int getSettings() { return module.bind; }
            public void setKey(int key) { module.bind = key; }
        }));
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton == 0) {
            module.toggle();
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {
    }

    @Override
    public void keyPressed(int keyCode, int scanCode, int modifiers) {
        for (ShaderRegistry child : children) {
            child.keyPressed(keyCode, scanCode, modifiers);
        }
    }

    @Override
    public void charTyped(char codePoint, int modifiers) {
        for (ShaderRegistry child : children) {
            child.charTyped(codePoint, modifiers);
        }
    }

    @Override
    public void exit() {
        for (ShaderRegistry child : children) {
            child.exit();
        }
    }
}

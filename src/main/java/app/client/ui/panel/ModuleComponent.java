package app.client.ui.panel;

import java.util.ArrayList;
import java.util.List;

import app.clickgui.module.Module2;
import app.clickgui.module.moduleinfo.Setting;
import app.clickgui.module.moduleinfo.app.BooleanValue;
import app.clickgui.module.moduleinfo.app.ThemeSetting;
import app.client.ui.panel.app.ModeComponent;
import app.client.ui.panel.app2.ThemeComponent;
import app.client.ui.panel.app2.TextComponent;
import app.client.ui.panel.app2.SliderComponent;
import app.client.ui.panel.app2.BindComponent;
import app.client.ui.panel.app2.MultiBoxComponent;
import app.client.ui.panel.app2.ColorComponent;
import app.config.ClientCore;
import app.module.Events.app2.ModeSetting;

/**
 * One module's row in the click GUI: a left click toggles the module, and its children are one
 * setting row per setting of the module, in the order the module registered them, then its bind row.
 */
public class ModuleComponent extends Component {
    public Module2 module;
    public final List<Component> children = new ArrayList<>();
    public boolean truncated;
    public float arrowProgress;

    /**
     * Leaves module null and children empty, and skips registration in ClientCore.moduleWindows.
     */
    protected ModuleComponent() {
    }

    public ModuleComponent(Module2 module) {
        this.module = module;
        // Registration happens before the children are built. Constructing a second component for
        // the same module adds it again.
        ClientCore.moduleWindows.add(this);
        for (Setting setting : module.getSettings()) {
            // Each cast assumes getSettingType matches the setting's class. A type with no case
            // adds no row, so that setting is never shown.
            switch (setting.getSettingType()) {
                case BOOLEAN_OPTION -> children.add(new app.client.ui.panel.app.BooleanComponent(this, (BooleanValue) setting));
                case MODE_SETTING -> children.add(new ModeComponent(this, (ModeSetting) setting));
                case SLIDER_SETTING -> children.add(new SliderComponent(this, (app.clickgui.module.moduleinfo.app.SliderSetting) setting));
                case BUTTON_SETTING -> children.add(new app.client.ui.panel.app2.ButtonComponent(this, (app.clickgui.module.moduleinfo.app.ButtonSetting) setting));
                case BIND_SETTING -> children.add(new BindComponent(this, (app.clickgui.module.moduleinfo.app.BindSetting) setting));
                case COLOR_SETTING -> children.add(new ColorComponent(this, (app.clickgui.module.moduleinfo.app.ColorSetting) setting));
                case TEXT_SETTING -> children.add(new TextComponent(this, (app.clickgui.module.moduleinfo.app.TextSetting) setting));
                case MULTI_BOX_SETTING -> children.add(new MultiBoxComponent(this, (app.clickgui.module.moduleinfo.app.MultiBoxSetting) setting));
                // The theme list does not use its panel.
                case THEME_SETTING -> children.add(new ThemeComponent(null, (ThemeSetting) setting));
            }
        }
        // Last, a bind row for the module's own bind (the key Client.onKeyPressed toggles it by).
        children.add(new BindComponent(this, new app.clickgui.module.moduleinfo.app.BindSetting("Бинд", 0) {
            // These overrides point the row at module.bind instead of at the value passed to the
            // constructor.
            public int getKey() { return module.bind; }
            public void setKey(int key) { module.bind = key; }
        }));
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        // Clicks are not passed to the children here, so setting rows must get their clicks some
        // other way.
        if (mouseButton == 0) {
            module.toggle();
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {
    }

    @Override
    public void keyPressed(int keyCode, int scanCode, int modifiers) {
        // Keys reach every child in list order, so the module's own bind row is always last.
        for (Component child : children) {
            child.keyPressed(keyCode, scanCode, modifiers);
        }
    }

    @Override
    public void charTyped(char codePoint, int modifiers) {
        for (Component child : children) {
            child.charTyped(codePoint, modifiers);
        }
    }

    @Override
    public void exit() {
        // Every child gets exit, whether or not it did anything.
        for (Component child : children) {
            child.exit();
        }
    }
}

package app.modules.impl.misc;

import java.util.List;

import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.clickgui.module.moduleinfo.app.ButtonSetting;
import app.gui.shop.item.SettingsScreen;
import client.ui.setting.BooleanSetting;
import client.ui.setting.DelaySetting;
import lombok.Getter;

/**
 * Holds the auto-buy delays and options that the shop's settings panel edits and AutoBuy saves.
 */
@Getter
@ModuleInfo(name = "AutoBuy", category = Category.Util)
public class AutoBuyModule extends Module2 {
    private final DelaySetting priceSetting = DelaySetting.of("Задержка на покупку", 0);
    private final DelaySetting delaySetting = DelaySetting.of("Задержка на обновление", 50);
    private final DelaySetting retrySetting = DelaySetting.of("Задержка на открытие аука", 100);
    private final DelaySetting maxSetting = DelaySetting.of("Задержка на RCT", 10000);
    private final DelaySetting minSetting = DelaySetting.of("Задержка перевыставки", 10000);

    private final BooleanSetting toggleSetting = BooleanSetting.of("Покупать");
    private final BooleanSetting sellSetting = BooleanSetting.of("Продавать");
    private final BooleanSetting buySetting = BooleanSetting.of("Открывать аукцион");
    private final BooleanSetting reserveSetting = BooleanSetting.of("Заходить по RCT");
    private final BooleanSetting stopSetting = BooleanSetting.of("Перевыставлять");

    private final List<BooleanSetting> checkBoxes = List.of(toggleSetting, sellSetting, buySetting, reserveSetting, stopSetting);
    private final List<DelaySetting> delays = List.of(priceSetting, delaySetting, retrySetting, maxSetting, minSetting);

    /**
     * The click GUI's button that opens the shop screen.
     */
    private final ButtonSetting openSetting = new ButtonSetting("Предметы и настройки", () -> mc.displayGuiScreen(new SettingsScreen()));

    public AutoBuyModule() {
        addSettings(openSetting);
    }
}

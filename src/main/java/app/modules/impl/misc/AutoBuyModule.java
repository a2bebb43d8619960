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
    private final DelaySetting buyDelaySetting = DelaySetting.of("Задержка на покупку", 0);
    private final DelaySetting updateDelaySetting = DelaySetting.of("Задержка на обновление", 50);
    private final DelaySetting auctionDelaySetting = DelaySetting.of("Задержка на открытие аука", 100);
    private final DelaySetting rctDelaySetting = DelaySetting.of("Задержка на RCT", 10000);
    private final DelaySetting relistDelaySetting = DelaySetting.of("Задержка перевыставки", 10000);

    private final BooleanSetting buySetting = BooleanSetting.of("Покупать");
    private final BooleanSetting sellSetting = BooleanSetting.of("Продавать");
    private final BooleanSetting openAuctionSetting = BooleanSetting.of("Открывать аукцион");
    private final BooleanSetting rctSetting = BooleanSetting.of("Заходить по RCT");
    private final BooleanSetting relistSetting = BooleanSetting.of("Перевыставлять");

    private final List<BooleanSetting> checkBoxes = List.of(buySetting, sellSetting, openAuctionSetting, rctSetting, relistSetting);
    private final List<DelaySetting> delays = List.of(buyDelaySetting, updateDelaySetting, auctionDelaySetting, rctDelaySetting, relistDelaySetting);

    /**
     * The click GUI's button that opens the shop screen.
     */
    private final ButtonSetting openSetting = new ButtonSetting("Предметы и настройки", () -> mc.displayGuiScreen(new SettingsScreen()));

    public AutoBuyModule() {
        addSettings(openSetting);
    }
}

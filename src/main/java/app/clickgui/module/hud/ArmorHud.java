package app.clickgui.module.hud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Pattern;
import net.minecraft.client.u6afbu6843u4fddu8b77;
import net.minecraft.entity.u8482u683cu723e;
import net.minecraft.potion.u5409u666eu8cfdu4ebau5728u5589u56a8u91ccu6ec5u7d55u4e86_2;
import net.minecraft.util.J;

import app.clickgui.Category;
import app.clickgui.ModuleInfo;
import app.clickgui.module.Module2;
import app.clickgui.module.components.ArmorComponent;
import app.clickgui.module.components.color.ColorComponent;
import app.clickgui.module.components.color.ColorEntry;
import app.clickgui.settings.impl.BooleanValue;
import app.clickgui.settings.impl.ModeSetting;
import app.clickgui.settings.impl.SliderSetting;
import app.timing.TpsTracker;
import app.blur.Color2;

@ModuleInfo(name = "Hud", category = Category.Render)
public class ArmorHud extends Module2 {
    public enum Mode { NONE("", -1), VANISHED("V", Color2.settings(254,68,68,255));
        public final String label; public final int color;
        Mode(String l,int c){label=l;color=c;}
    }

    int[] rainbowColors = new int[360];
    u6afbu6843u4fddu8b77 renderer;
    List<Module2> elements = new ArrayList<>();


    float posX,lastX;
    private float animX = 0;
    private int tick = 0;


    u8482u683cu723e target = null;
    float health = 0;
    float animatedHealth = 0;
    float animatedAbsorption = 0;
    public float delta;


    private final List<HudElement> hudElements = new ArrayList<>();

    private final Pattern namePattern = Pattern.compile("^\\w{3,16}$");
    // Name fragments that suggest a staff member
    private final Pattern badNamePattern = Pattern.compile(".*(mod|der|adm|help|wne|хелп|адм|поддержка|кура|own|taf|curat|dev|supp|yt|сотруд).*");


    final ColorComponent colorModule = new ColorComponent();
    final TimeZone timeZone = TimeZone.getTimeZone("Europe/Moscow");

    List<ColorEntry> clientProtect = new ArrayList<>();
    boolean flag = false;
    private int count = 0;


    private float shadowAlpha = 0;


    private float slotX = 0,slotY = 0,slotZ = 0;
    private int slot = 0;
    private final Map<u5409u666eu8cfdu4ebau5728u5589u56a8u91ccu6ec5u7d55u4e86_2, J> potionIcons = new HashMap<>();

    public final BooleanValue glow = new BooleanValue("Свечение", true);

    public final BooleanValue shadow = new BooleanValue("Тень", true);

    private final TpsTracker tpsTracker = new TpsTracker();


    private final ArmorComponent armorModule = new ArmorComponent();


    public final ModeSetting modeSetting = new ModeSetting("Элементы",
            new BooleanValue("Armor", false),
            new BooleanValue("ArrayList", false),
            new BooleanValue("Notifications", false),
            new BooleanValue("KeyBinds", false),
            new BooleanValue("KeyStrokes", false),
            new BooleanValue("TargetHud", false),
            new BooleanValue("TimerHud", false),
            new BooleanValue("HotBar", false),
            new BooleanValue("RWSchedules", false),
            new BooleanValue("FTSchedules", false),
            new BooleanValue("InventoryHud", false),
            new BooleanValue("Watermark", false),
            new BooleanValue("StaffList", false),
            new BooleanValue("PotionsList", false),
            new BooleanValue("Coords", false)
    );

    public ModeSetting limits = new ModeSetting("Ограничения",
            new BooleanValue("Скрывать визуалы", true),
            new BooleanValue("Только бинды", false)
                    .onChange(() -> modeSetting.settings(1))
    );

    public SliderSetting speed = new SliderSetting("Скорость переливания",5,1,10,1);
    public BooleanValue cursor = new BooleanValue("Курсор",true);
    public SliderSetting fontSize = new SliderSetting("Размер шрифта", 14f, 12f, 18f, 1f).onChange(() -> modeSetting.settings(1));

}

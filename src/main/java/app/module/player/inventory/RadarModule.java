/*
 * Draws a square radar panel on every 2D render pass. Each pass rebuilds the shared entity list,
 * then plots each living entity near the local player as a small dot, inside a stencil-masked
 * square that is rotated by the player's yaw. The background and dot colours blend between black
 * and white following the theme animation. A marker event instead draws a plain white rounded
 * square whose position comes from a slider.
 */
package app.module.player.inventory;

import com.mojang.blaze3d.platform.GlStateManager;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import app.timing.util.app.GlUtil;
import app.blur.Color2;
import app.blur.RenderUtil;
import app.render.blur.Stencil;
import app.render.draw.DrawUtil;
import app.clickgui.module.Category;
import app.clickgui.module.ModuleInfo;
import app.clickgui.module.Module2;
import app.clickgui.module.moduleinfo.app.BooleanValue;
import app.clickgui.module.moduleinfo.app.MultiBoxSetting;
import app.clickgui.ui.panel.DraggablePanel;
import app.event.CancellableEvent;
import app.events.MarkerEvent;
import app.Client;
import app.RenderEvent;
import app.config.ClientCore;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;

@ModuleInfo(name = "Radar", category = Category.Util)
public class RadarModule extends Module2 {
    /**
     * The panel supplies the radar's on-screen position; its width and height are overwritten from
     * the size slider on every frame.
     */
    final DraggablePanel panel = Client.registerPanel(this, "radar-new", 100f, 100f);


    /**
     * The side of the panel in pixels, and also the world window. With one pixel per block, an
     * entity is plotted only when both its X and Z offsets are under size/2, for example under 45
     * blocks at the default 90.
     */
    public static final app.clickgui.module.moduleinfo.app.SliderSetting sizeSetting = new app.clickgui.module.moduleinfo.app.SliderSetting("Size", 90f, 25f, 125f, 1f);
    /**
     * Option 0 admits players and option 1 admits every other living entity; collectEntities reads
     * them by index.
     */
    private final MultiBoxSetting entityFilter = new MultiBoxSetting("Кого показывать",
            new BooleanValue("Игроков", true),
            new BooleanValue("Мобов", true));

    /**
     * Supplies both coordinates of the marker square, so the square always sits on the diagonal,
     * for example at (50, 50).
     */
    private static final app.clickgui.module.moduleinfo.app.SliderSetting markerPos = new app.clickgui.module.moduleinfo.app.SliderSetting("Y", 0f, -700f, 700f, 1f);
    /**
     * xOffset and yOffset are negated in the radar's translation; at their default of 0 nothing
     * moves.
     */
    private static final app.clickgui.module.moduleinfo.app.SliderSetting xOffset = new app.clickgui.module.moduleinfo.app.SliderSetting("X", 0f, -700f, 700f, 1f);
    private static final app.clickgui.module.moduleinfo.app.SliderSetting yOffset = new app.clickgui.module.moduleinfo.app.SliderSetting("Y", 0f, -700f, 700f, 1f);


    /**
     * Refilled by collectEntities at the start of each 2D pass and read by the rotated draw
     * callback in the same pass.
     */
    private final List<Entity> entities = new ArrayList<>();

    public RadarModule() {
        addSettings(sizeSetting, entityFilter);


    }
    @Override
    public void onEvent(CancellableEvent event) {
        // Only 2D render events draw the radar.
        if (event instanceof RenderEvent) {
            RenderEvent e = (RenderEvent) event;
            if (e.isRender2D()) {
                // The translate is undone by popMatrix after Stencil.end, so the cursor images
                // drawn afterwards ignore the X/Y offsets.
                GlStateManager.pushMatrix();
                GlStateManager.translatef(-xOffset.getValue().floatValue(), -yOffset.getValue().floatValue(), 1);
                collectEntities();
                float x = panel.getX();
                float y = panel.getY();
                float size =  sizeSetting.getValue().floatValue();
                // The panel centre stands for the player. With the panel at (100, 100) and size
                // 90, the centre is (145, 145).
                float middleX = x + size / 2;
                float middleY = y + size / 2;
                panel.setWidth(sizeSetting.getValue().floatValue());
                panel.setHeight(sizeSetting.getValue().floatValue());

                // The shadow and the outline are both drawn one pixel outside the panel on every
                // side.
                RenderUtil.RectRenderer.drawShadow(panel.getX()  - 1, panel.getY()  - 1, panel.getWidth() + 2,panel.getHeight() + 2,10,Color2.getColor(0f), Color2.getColor(90f));
                RenderUtil.RectRenderer.drawRoundedRect(panel.getX()  - 1, panel.getY()  - 1, panel.getWidth() + 2,panel.getHeight() + 2, 6f,Color2.getColor(0f), Color2.getColor(90f),Color2.getColor(0f), Color2.getColor(90f));

                // Target 1 is the light theme and 0 is dark. The background blends from black
                // toward white, and the dot colour does the opposite, so the dots always contrast
                // with the background.
                ClientCore.moduleManager.theme.themeAnimation.setValue(Client.getInstance().lightTheme ? 1.0 : 0.0);
                int backgroundColor = interpolateColor(Color.BLACK.getRGB(), Color.WHITE.getRGB(), ClientCore.moduleManager.theme.themeAnimation.getValue());
                int backgroundColor2 = interpolateColor(Color.WHITE.getRGB(), Color.black.getRGB(), ClientCore.moduleManager.theme.themeAnimation.getValue());
                RenderUtil.RectRenderer.drawRoundedRect( x, y, panel.getWidth(), panel.getHeight(), 6f, backgroundColor, backgroundColor, backgroundColor, backgroundColor);


                Stencil.begin();

                // The square drawn here, between begin and setMode(1), forms the mask that the
                // dots are drawn against.
                RenderUtil.RectRenderer.drawRect(x, y, size, size, 6, backgroundColor2);

                Stencil.setMode(1);
                // Rotating about the centre by the player's yaw turns the map with the player's
                // view.
                GlUtil.rotate(middleX, middleY, Minecraft.getInstance().player.rotationYaw, () -> {
                    for (Entity entity : entities) {
                        // Both positions are interpolated between the previous and current tick
                        // using partial ticks, so the dots move smoothly between ticks; the offset
                        // is taken relative to the player.
                        double xDiff = DrawUtil.interpolate(entity.getPosX(), entity.getPrevX(),mc.getRenderPartialTicks()) - DrawUtil.interpolate(Minecraft.getInstance().player.getPosX(), Minecraft.getInstance().player.getPrevX(),mc.getRenderPartialTicks());
                        double zDiff = DrawUtil.interpolate(entity.getPosZ(), entity.getPrevZ(),mc.getRenderPartialTicks()) - DrawUtil.interpolate(Minecraft.getInstance().player.getPosZ(), Minecraft.getInstance().player.getPrevZ(),mc.getRenderPartialTicks());
                        // An entity is kept only when both its X and Z offsets are within half the
                        // size; the stencil mask clips the panel's rounded corners.
                        if (Math.abs(xDiff) < size / 2 && Math.abs(zDiff) < size / 2) {
                            // The offsets are subtracted from the centre. An entity 10 blocks
                            // toward +X lands at 145 - 10 = 135 before rotation.
                            float translatedX = (float) (middleX - xDiff);
                            float translatedY = (float) (middleY - zDiff);
                            // A 3x3 dot is centred on the point by the -1.5 shift.
                            RenderUtil.RectRenderer.drawRect(translatedX+ -1.5f, translatedY+ -1.5f, 3, 3,1,backgroundColor2);
                        }
                    }
                });

                Stencil.end();
                GlStateManager.popMatrix();
                // Once the panel's left edge passes the middle of the screen, the mirrored cursor
                // image is used, shifted 50 pixels right.
                boolean isFlip = x > window.getScaledWidth() / 2.0F;
                if (!isFlip) {
                    if (ClientCore.moduleManager.theme.cursor.isOn() && mc.currentScreen instanceof Screen) {
                        RenderUtil.RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/cursor.png"),  x + 0, y + 3, 25, 25, Color.WHITE.getRGB());
                    }
                } else {
                    if (ClientCore.moduleManager.theme.cursor.isOn() && mc.currentScreen instanceof Screen) {
                        RenderUtil.RectRenderer.drawTexture(new ResourceLocation("KwishClient/images/cursor2.png"),  x + 50, y + 3, 25, 25, Color.WHITE.getRGB());
                    }
                }
            }

        }
        // The square is drawn at the marker slider's value on both axes, using the radar size.
        if(event instanceof MarkerEvent){
            float x = markerPos.getValue().floatValue();
            float y = markerPos.getValue().floatValue();
            float size =  sizeSetting.getValue().floatValue();
            RenderUtil.RectRenderer.drawRoundedRect(x, y, size, size, 6, Color.WHITE.getRGB());
        }

    }

    /**
     * Blends each 8-bit channel, alpha included, linearly: fraction 0 gives color1 and 1 gives
     * color2. For example, black to white at 0.5 gives 0xFF7F7F7F, because 127.5 is truncated to
     * 127.
     */
    public int interpolateColor(int color1, int color2, double fraction) {
        // Извлекаем компоненты цвета из каждого числа
        int a1 = (color1 >> 24) & 0xFF;
        int r1 = (color1 >> 16) & 0xFF;
        int g1 = (color1 >> 8) & 0xFF;
        int b1 = color1 & 0xFF;

        int a2 = (color2 >> 24) & 0xFF;
        int r2 = (color2 >> 16) & 0xFF;
        int g2 = (color2 >> 8) & 0xFF;
        int b2 = color2 & 0xFF;

        // Вычисляем интерполированные значения компонентов
        int a = (int) (a1 + (a2 - a1) * fraction);
        int r = (int) (r1 + (r2 - r1) * fraction);
        int g = (int) (g1 + (g2 - g1) * fraction);
        int b = (int) (b1 + (b2 - b1) * fraction);

        // Объединяем полученные компоненты обратно в число
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Clearing first keeps despawned entities from lingering. Only living entities qualify. The
     * local player is also a PlayerEntity, so when the world lists it, it is plotted at the centre
     * with zero offsets.
     */
    public void collectEntities() {
        this.entities.clear();
        for (Entity entity : Minecraft.getInstance().world.getAllEntities()) {
            if (entity instanceof LivingEntity && entity != null) {
                if (entityFilter.isOptionOn(0) && entity instanceof PlayerEntity) {
                    entities.add(entity);
                } else if (entityFilter.isOptionOn(1) && !(entity instanceof PlayerEntity)) {
                    entities.add(entity);
                }
            }
        }
    }
    @Override
    public void onEnable() {

        super.onEnable();
    }
}

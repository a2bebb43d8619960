/*
 * Blurs the screen and then draws handBuffer twice, only on 2D render events in first-person view.
 * The first draw is inside BlurRenderer's GL-state wrapper and the second is a Stencil render. In
 * the coloured mode it first blends two Color2 colours by time and stores the result with
 * Color2.setColor. The static setSaturation builds a saturation colour matrix and loads it only
 * when GL_ARB_imaging is available.
 */
package client.module.render;

import com.google.common.eventbus.Subscribe;
import com.mojang.blaze3d.platform.GlStateManager;

import java.awt.Color;

import net.minecraft.client.settings.PointOfView;

import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;

import app.event.CancellableEvent;
import app.RenderEvent;
import app.clickgui.module.Category;
import app.clickgui.module.Module2;
import app.clickgui.module.ModuleInfo;
import app.module.Events.app2.ModeSetting;
import app.timing.OffscreenBuffer;
import app.blur.Color2;
import app.render.blur.BlurRenderer;
import app.render.blur.Stencil;

@ModuleInfo(name = "Glass Hand", category = Category.Render)
public class TargetEsp extends Module2 {
    /**
     * Only "Цветной" changes behaviour, enabling the colour blend in onRender; the default is
     * "Прозрачный".
     */
    private final ModeSetting modeSetting = new ModeSetting("Мод", "Прозрачный", "Прозрачный", "Цветной") ;
    public TargetEsp() {
        addSettings(modeSetting);
    }

    /**
     * Built with argument false when the module is constructed, then drawn twice in every
     * first-person 2D frame.
     */
    public OffscreenBuffer handBuffer = new OffscreenBuffer(false).build();
    public OffscreenBuffer secondaryBuffer =  new OffscreenBuffer(false).build();

    @Override
    public void onEvent(CancellableEvent event) {
        if (event instanceof RenderEvent eventRender) {
            if (eventRender.isRender2D()) {
                onRender(eventRender);
            }
        }
    }
        @Subscribe
        public void onRender (RenderEvent eventRender){
            if (mc.gameSettings.getPointOfView() == PointOfView.FIRST_PERSON) {
                BlurRenderer.INSTANCE.blur(3f, 4);

                GlStateManager.pushMatrix();
                GlStateManager.enableBlend(); // Включаем режим прозрачности
                GlStateManager.enableAlphaTest(); // Включаем режим альфа-теста

                if (modeSetting.isMode("Цветной")) {
                    // millis modulo 2500 runs 0 to 2499, and dividing by 5000 gives 0 up to just
                    // under 0.5; at 1250 ms it is 0.25, and it drops back to 0 every 2.5 seconds.
                    float progress = (System.currentTimeMillis() % 2500) / 5000f;
                    // Because ratio weights the first colour and progress stays below 0.5, the
                    // result always leans toward the colour at 90 and equals it when progress is
                    // 0.
                    Color currentColor = interpolateColor(new Color(Color2.getColor(0f)), new Color(Color2.getColor(90f)), progress);
                    Color2.setColor(currentColor.getRGB());
                }

                BlurRenderer.INSTANCE.runWithGlState(() -> {
                    handBuffer.draw();
                });

                Stencil.render(() -> {
                    handBuffer.draw();
                });

                GlStateManager.disableAlphaTest(); // Отключаем режим альфа-теста
                GlStateManager.popMatrix();
            }
        }

    /**
     * Ratio multiplies start and inverse multiplies end, so 1 gives start and 0 gives end; red 200
     * and 100 at ratio 0.25 gives 50 + 75 = 125. Components are truncated, a ratio in 0 to 1 keeps
     * them within 0 to 255, and alpha is dropped.
     */
    private Color interpolateColor (Color start, Color end,float ratio){
        float inverse = 1 - ratio;
        int red = (int) (start.getRed() * ratio + end.getRed() * inverse);
        int green = (int) (start.getGreen() * ratio + end.getGreen() * inverse);
        int blue = (int) (start.getBlue() * ratio + end.getBlue() * inverse);
        return new Color(red, green, blue);
    }

    /**
     * Saturation 1 makes the matrix the identity; saturation 0 makes every output channel the same
     * weighted grey sum of red, green and blue.
     */
    public static void setSaturation (float saturation){
            float[] saturationMatrix = {
                    0.3086f * (1 - saturation) + saturation, 0.6094f * (1 - saturation), 0.0820f * (1 - saturation), 0f,
                    0.3086f * (1 - saturation), 0.6094f * (1 - saturation) + saturation, 0.0820f * (1 - saturation), 0f,
                    0.3086f * (1 - saturation), 0.6094f * (1 - saturation), 0.0820f * (1 - saturation) + saturation, 0f,
                    0, 0, 0, 1
            };
            // The rows go to the colour matrix (GL_ARB_imaging), never to the transform matrix;
            // without that extension there is no colour matrix to load.
            if (!GL.getCapabilities().GL_ARB_imaging) return;
            GL11.glMatrixMode(GL11.GL_COLOR);
            // Loaded transposed because the array is written row by row; switching back to
            // MODELVIEW keeps later matrix calls off the colour matrix.
            GL13.glLoadTransposeMatrixf(saturationMatrix);
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
        }
    }

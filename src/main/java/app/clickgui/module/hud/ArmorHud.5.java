package app.clickgui.module.hud;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import net.minecraft.client.Minecraft;
import net.minecraft.client.櫻桃保護;
import net.minecraft.client.gui.screen.你的祖母吮吸了一個烏茲別克_2;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.scoreboard.Score;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector4f;
import net.minecraft.util.text.TextFormatting;
import org.lwjgl.opengl.GL11;

import app.Client;
import app.clickgui.Category;
import app.clickgui.module.Module2;
import app.clickgui.ModuleInfo;
import app.manager.Manager;
import app.timing.ClientUtil;
import app.blur.Color2;
import app.timing.blur.EventRender;
import app.timing.blur.shader.ShaderUtil;
import app.timing.blur.shape.AutoSlabJump;
import app.blur.RenderUtil;
import app.util.font.Fonts;
import app.aim.target.MathUtil;

@ModuleInfo(name = "Hud", category = Category.Render)
public class ArmorHud extends Module2 {
    櫻桃保護 blurRenderer;
    List<Module2> modules = new ArrayList<>();
    LivingEntity target = null;
    float health = 0;
    float animatedHealth = 0;
    float animatedAbsorption = 0;
    private final Pattern namePattern = Pattern.compile("^\\w{3,16}$");
    public enum ModuleInfoEnum {
        NONE("", -1),
        VANISHED("V", Color2.rgba(254, 68, 68, 255));

        public final String description;
        public final int color;

        ModuleInfoEnum(String description, int color) {
            this.description = description;
            this.color = color;
        }
    }
    private void renderTargetHud(MatrixStack stack) {

        int first = Color2.getColor(0f);
        int second =  Color2.getColor(90f);

        target = updateTarget(target);
        targetAnimation.setSize(300);
        double visibilityDarkness = targetAnimation.getValue();
        // Once the fade animation reaches zero the target is dropped, so nothing is drawn until
        // updateTarget supplies one again.
        if (visibilityDarkness == 0) {
            target = null;
        }

        if (target != null) {
            String name = target.胖子操你這個傷害的婊子結束了().getString();
            // Only the first 10 characters of the name are shown, e.g. a 14-character name loses
            // its last 4.
            String subName = name.substring(0, Math.min(name.length(), 10));

            float xPosition = draggable.getX();
            float yPosition = draggable.getY();

            float width = 140;
            float height = 40;

            // Display slot 2 is the below-name objective. Its points stand in for health on the
            // modes checked below.
            Score score = mc.world.getScoreboard().getOrCreateScore(target.getScoreboardName(),  mc.world.getScoreboard().getObjectiveInDisplaySlot(2));

            float healthValue = target.getHealth();
            float maxHealthValue = target.getMaxHealth();

            // A null header becomes a single space so the contains checks below never see null. It
            // is lowercased so the mode names match in any case.
            String tabHeader = mc.ingameGUI.getTabList().header == null ? " " : mc.ingameGUI.getTabList().header.getString().toLowerCase();
            boolean fun = ClientUtil.startsWith("funtime") && mc.getCurrentServerData() != null
                    && mc.getCurrentServerData().fV.contains("funtime");
            boolean any = tabHeader.contains("анархия") || tabHeader.contains("гриферский");
            // On these FunTime modes a player's health is taken from the scoreboard
            if ((fun && any) && target instanceof PlayerEntity){
                healthValue = score.getScorePoints();
                // Scoreboard points are read against a fixed maximum of 20.
                maxHealthValue = 20;
            }

            // The fraction is clamped to 0..1 before easing, so the bar never overshoots its 70 px
            // track.
            health = RenderUtil.lerp(health, MathHelper.clamp(healthValue / maxHealthValue, 0, 1), 5);
            animatedAbsorption = RenderUtil.lerp(animatedAbsorption, MathHelper.clamp(target.getAbsorptionAmount() / maxHealthValue, 0, 1), 5);

            // Values of exactly 1000 or 0 are shown as unknown in red. Otherwise FunTime shows
            // whole health plus absorption, and other servers scale the animated fraction back to
            // a 20-point scale, e.g. 0.75 × 20 + 4 absorption = 19.
            String healthText = healthValue == 1000 || healthValue == 0 ? TextFormatting.RED + "Неизвестно" : ClientUtil.startsWith("funtime") ? "HP: " + ((int) healthValue + (int) target.getAbsorptionAmount()) : "HP: " + (int) MathUtil.round(health * 20 + target.getAbsorptionAmount(), 0.5);
            // Despite its name, this tracks the absorption fraction against the entity's own max
            // health, not the scoreboard max of 20. It drives the gold overlay bar.
            animatedHealth = RenderUtil.lerp(animatedHealth, MathHelper.clamp(target.getAbsorptionAmount() / target.getMaxHealth(), 0, 1), 5);
            animatedHealth = MathHelper.clamp(animatedHealth, 0, 1);
            health = MathHelper.clamp(health, 0, 1);

            // Every draw up to popMatrix uses the translation set below. The pushMatrix and
            // popMatrix calls must stay paired.
            GlStateManager.pushMatrix();

            RenderUtil.translate((xPosition + (width / 2)),(yPosition + 15 + (height / 2)), visibilityDarkness);

            AutoSlabJump.drawShadow(xPosition, yPosition, (width - 27), 40, 10, first, second, Color2.getColor(180f), Color2.getColor(360f));
            AutoSlabJump.drawRect(xPosition, yPosition, (width - 27), 40, 3f, first, second, Color2.getColor(180f), Color2.getColor(360f));
            themeAnimation.setProgress((Client.getScoreboardStatus().settings ? 1.0 : 0.0));
            int lineColor = getColor(Color.white.getRGB(), Color.black.getRGB(), themeAnimation.getAlpha());
            int backgroundColor = getColor(Color.black.getRGB(), Color.white.getRGB(), themeAnimation.getAlpha());
            AutoSlabJump.fillRect(xPosition, yPosition, (width - 27), 40, 4, backgroundColor);

            if (ClientUtil.startsWith("funtime")){
                // The bar starts at x + 39 (15 + 140 − 116) and is 70 px wide at full health. This
                // branch has no absorption overlay because the text already adds absorption.
                AutoSlabJump.drawShadow(xPosition + 15 + (width - 116), yPosition + 31, 70f * health, 4.5f, 10, first, second, Color2.getColor(180f), Color2.getColor(360f));
                AutoSlabJump.drawRect(xPosition + 15 + (width - 116), yPosition + 31, 70f * health, 4.5f, 2f, Color2.getColor(0f), Color2.getColor(90f), Color2.getColor(180f), Color2.getColor(360f));
            }else {
                AutoSlabJump.drawShadow(xPosition + 15 + (width - 116), yPosition + 31, 70f * health, 4.5f, 10, first, second, Color2.getColor(180f), Color2.getColor(360f));
                AutoSlabJump.drawRect(xPosition + 15 + (width - 116), yPosition + 31, 70f * health, 4.5f, 2f, Color2.getColor(0f), Color2.getColor(90f), Color2.getColor(180f), Color2.getColor(360f));
                AutoSlabJump.drawShadow(xPosition + 15 + (width - 116), yPosition + 31, 70f * animatedHealth, 4.5f, 10, new Color(255, 215, 0).getRGB(), new Color(255, 215, 0).getRGB(), new Color(255, 153, 0).getRGB(), new Color(255, 153, 0).getRGB());
                AutoSlabJump.drawRect(xPosition + 15 + (width - 116), yPosition + 31, 70f * animatedHealth, 4.5f, 2f, new Color(255, 215, 0).getRGB(), new Color(255, 215, 0).getRGB(), new Color(255, 153, 0).getRGB(), new Color(255, 153, 0).getRGB());
            }

            Vector4f smoothnessRound = new Vector4f(3.5f, 3.5f, 3.5f, 3.5f);
            ShaderUtil.begin();
            // The size is twice the 33 × 33 quad. The corner radius works out to 3.5 × 4.5 =
            // 15.75.
            ShaderUtil.setUniform("size", 66f, 66f);
            ShaderUtil.setUniform("round", smoothnessRound.x * 4.5f, smoothnessRound.y * 4.5f, smoothnessRound.z * 4.5f, smoothnessRound.w * 4.5f);
            ShaderUtil.setUniform("smoothness", 0f, 2f);
            ShaderUtil.setUniformf("alpha", 1f);
            AutoSlabJump.drawQuad(xPosition + 3, yPosition + 4, 33, 33, 0xFFFFFFFF);
            ShaderUtil.end();
            EventRender.beginWrite();
            EventRender.beginWrite();
            boolean b = Client.getScoreboardStatus().settings;
            // This fill is drawn before beginRead(1) and the entity after it, so the two calls
            // must keep this order.
            AutoSlabJump.fillRoundedRect(xPosition + 3, yPosition + 4, 33, 33, 2.3f, b ? Color.WHITE.getRGB() : Color.BLACK.getRGB());
            EventRender.beginRead(1);
            renderEntity(target, xPosition + 3, yPosition + 4, 33, 33);
            float hp = getHurtPercent(target);
            // Hurt percent lowers green and blue, e.g. 0.4 gives (1, 0.6, 0.6).
            GL11.glColor4f(1.0f, 1.0f - hp, 1.0f - hp, 1.0f);
            EventRender.end();
            // The two 10 × 10 slots sit 12 px apart at x + 87 and x + 99. drawArmor gets the first
            // slot's origin.
            AutoSlabJump.drawRect(xPosition + 87, yPosition + 16.5f, 10.0f, 10.0f, 2.5f, first, second, Color2.getColor(180f), Color2.getColor(360f));
            AutoSlabJump.fillRoundedRect(xPosition + 87, yPosition + 16.5f, 10.0f, 10.0f, 2.5f, backgroundColor);
            AutoSlabJump.drawRect(xPosition + 99, yPosition + 16.5f,10.0f, 10.0f, 2.5f, first, second, Color2.getColor(180f), Color2.getColor(360f));
            AutoSlabJump.fillRoundedRect(xPosition + 99, yPosition + 16.5f, 10.0f, 10.0f, 2.5f, backgroundColor);
            drawArmor(xPosition + 87, yPosition + 16.5f);
            drawItems(xPosition + 67, yPosition - 12);

            Fonts.font[12].drawString(stack, healthText, xPosition + 38.0F, yPosition + 17.0F, lineColor);
            Fonts.font[12].drawString(stack, "Distance: " + String.format("%.1f", Minecraft.getInstance().player.getDistance(target)), xPosition + 38.0F, yPosition + 24.0F, lineColor);
            Fonts.font[18].drawComponent(stack, ClientUtil.trim(subName,first ,second ), xPosition + 38.0F, yPosition + 6.0F, first);

            // Past the middle of the window the cursor icon moves to the right edge (x + 90) and
            // uses the mirrored image.
            boolean needFlip = xPosition > window.cU() / 2f;

            double visibility = cursorAnimation.getAlpha();
            if (!needFlip) {
                if (Manager.instance.settings.visible.isEnabled() && mc.currentScreen instanceof 你的祖母吮吸了一個烏茲別克_2){

                    AutoSlabJump.drawTexture(new ResourceLocation("KwishClient/images/cursor.png"), xPosition + 0f, yPosition + 3f, 25, 25, Color2.setAlpha(Color.WHITE.getRGB(), visibility));
                }
            } else {
                if (Manager.instance.settings.visible.isEnabled() && mc.currentScreen instanceof 你的祖母吮吸了一個烏茲別克_2) {

                    AutoSlabJump.drawTexture(new ResourceLocation("KwishClient/images/cursor2.png"), xPosition + 90f, yPosition + 3f, 25, 25, Color2.setAlpha(Color.WHITE.getRGB(), visibility));
                }
            }

            GlStateManager.popMatrix();

            // The drag area is 115 px wide, while the panel is drawn 113 px wide.
            draggable.setWidth(width - 25);
            draggable.setHeight(height);
        }
    }
}

/*
 * Queues timed toast notifications and draws them stacked upward from the lower-right corner every
 * frame. add records an entry whose clock starts at creation. render is called once per frame and
 * works on each entry in turn. It sets the entry's three animations from elapsed time, retargets
 * them, and draws the entry. It then eases the entry's x and y toward their targets and drops the
 * entry once both exit animations have finished. An entry's row index in the current pass decides
 * how far above the bottom line it sits.
 */
package app.notify.gfx;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.gui.screen.ChatScreen;
import net.minecraft.util.ResourceLocation;

import app.Client;
import app.config.ClientCore;
import app.timing.GameAccess;
import app.clickgui.animation.easing.DecelerateAnimation;
import anim.easing.internal.core.Direction;
import app.blur.Color2;
import app.blur.RenderUtil;
import app.render.draw.DrawUtil;
import app.util.font.Fonts;
import app.util.TextUtil;

public class NotificationRenderer {
    /**
     * Copy-on-write lets render remove finished entries inside its for-each loop, because the loop
     * reads a snapshot that removal does not change.
     */
    private final CopyOnWriteArrayList<NotificationRenderer.Notification> notifications = new CopyOnWriteArrayList<>();

    public NotificationRenderer() {
    }

    /**
     * time is the display duration in seconds, and the entry's start time is taken in the
     * Notification constructor.
     */
    public void add(String text,String title,int time) {
        this.notifications.add(this.new Notification(text,  title, time));
    }

    public void render(MatrixStack stack) {
        // Counts the entries still shown in this pass, so when an earlier entry is removed, later
        // ones get a lower row index and move down one row.
        int yOffset = 0;

        for(NotificationRenderer.Notification notification : this.notifications) {
            // The duration is in seconds. With time 3, the slideOut animation reverses after 2700 ms,
            // 300 ms before the notification expires.
            if (System.currentTimeMillis() - notification.getStartTime() > notification.duration * 1000L - 300L) {
                notification.slideIn.setDirection(Direction.FORWARDS);
                notification.slideOut.setDirection(Direction.BACKWARDS);
            } else {
                notification.offsetAnim.setDirection(Direction.FORWARDS);
                notification.slideIn.setDirection(Direction.FORWARDS);
            }
            notification.alpha = (float) notification.slideIn.getValue();
            // Once the full duration has passed, offsetAnim reverses too. Removal below waits until
            // both reversed animations have finished.
            if (System.currentTimeMillis() - notification.getStartTime() > notification.duration * 1000L) {
                notification.offsetAnim.setDirection(Direction.BACKWARDS);
                notification.slideOut.setDirection(Direction.BACKWARDS);
            }

            if (notification.offsetAnim.isDoneIn(Direction.BACKWARDS) && notification.slideOut.isDoneIn(Direction.BACKWARDS)) {
                this.notifications.remove(notification);
            } else {
                float startX = GameAccess.mc.getMainWindow().getScaledWidth();
                // Right-aligns the box: the scaled width minus the text width, 8 of padding and a
                // 10 margin. With width 400 and text 100, x is 282.
                float x = GameAccess.mc.getMainWindow().getScaledWidth() - (Fonts.fonts[14].getStringWidth(notification.getText()) + 8.0F) - 10.0F;
                // Bottom row position: 16 plus one font height above the screen bottom, raised a
                // further 6 times guiScale while chat is open so the toast clears the chat input.
                float y = GameAccess.mc.getMainWindow().getScaledHeight() - 16.0F - Fonts.fonts[15].getHeight() - (GameAccess.mc.currentScreen instanceof ChatScreen ? 6 * GameAccess.mc.gameSettings.guiScale : 0);
                // The offsetAnim target is this entry's list index. Its eased value times the row
                // height from draw spaces entries upward.
                notification.offsetAnim.setTarget(yOffset);
                notification.offsetAnim.setDuration(300);
                notification.slideOut.setTarget(x);
                notification.slideOut.setDuration(700);
                // draw returns the row height 24, so an entry whose offsetAnim has reached row
                // index 2 targets 48 pixels above the bottom row. draw paints the position from
                // before this frame's lerps.
                y -= (float)(notification.draw(stack) * notification.offsetAnim.getValue());
                // Moves x toward 5 pixels right of the aligned position through DrawUtil.lerp
                // instead of setting it directly.
                notification.setX(DrawUtil.lerp(notification.getX(), x + 5.0F, 15.0F));
                if (notification.slideOut.getDirection() == Direction.BACKWARDS) {
                    // After slideOut reverses, this overrides the previous lerp and slides the box
                    // 100 pixels past the right edge.
                    notification.setX(DrawUtil.lerp(notification.getX(), startX + 100.0F, 15.0F));
                }

                // y approaches the stacked target through the same lerp, so rows shift toward
                // their new place when an entry below them is removed.
                notification.setY(DrawUtil.lerp(notification.getY(), y, 15.0F));
                ++yOffset;
            }
        }

    }

    // Interpolates each ARGB channel separately between the two colors
    private int blend(int start, int end, double t) {
        // Shifts and masks unpack the alpha, red, green and blue bytes. Color.black, 0xFF000000,
        // gives 255, 0, 0, 0.
        int startA = start >> 24 & 255;
        int startR = start >> 16 & 255;
        int startG = start >> 8 & 255;
        int startB = start & 255;
        int endA = end >> 24 & 255;
        int endR = end >> 16 & 255;
        int endG = end >> 8 & 255;
        int endB = end & 255;
        // With t 0.5 from black to white, each color channel becomes (int)(255 * 0.5) = 127, and
        // alpha stays 255.
        int a = (int)(startA + (endA - startA) * t);
        int r = (int)(startR + (endR - startR) * t);
        int g = (int)(startG + (endG - startG) * t);
        int b = (int)(startB + (endB - startB) * t);
        // Alpha 255 shifted left by 24 sets the sign bit, so an opaque result is a negative int,
        // like the values getRGB returns.
        return a << 24 | r << 16 | g << 8 | b;
    }

    /**
     * A non-static inner class, so draw can call the enclosing blend. It holds one toast's text,
     * position and animation state.
     */
    private class Notification {
        private float x;
        private float y;
        private String text;
        private String title;
        private long startTime;
        public DecelerateAnimation slideIn;
        public DecelerateAnimation offsetAnim;
        public DecelerateAnimation slideOut;
        float alpha;
        int duration;

        public Notification(String text,  String title, int time) {
            // Starts at the right screen edge and 40 pixels below the bottom row position that
            // render targets (+24 here versus -16 there), so the toast moves in from the lower
            // right.
            this.x = GameAccess.mc.getMainWindow().getScaledWidth();
            this.y = GameAccess.mc.getMainWindow().getScaledHeight() + 24.0F - Fonts.fonts[15].getHeight() - (GameAccess.mc.currentScreen instanceof ChatScreen ? 6 * GameAccess.mc.gameSettings.guiScale : 0);
            this.startTime = System.currentTimeMillis();
            // All three animations are built for 500 ms toward 1.0. render later retargets
            // offsetAnim to the row index and slideOut to the x position.
            this.slideIn = new DecelerateAnimation(500, 1.0, Direction.FORWARDS);
            this.offsetAnim = new DecelerateAnimation(500, 1.0, Direction.FORWARDS);
            this.slideOut = new DecelerateAnimation(500, 1.0, Direction.FORWARDS);
            this.duration = 3;
            this.text = text;
            this.title = title;
            this.duration = time;
        }

        public float draw(MatrixStack stack) {
            float width = Fonts.fonts[14].getStringWidth(this.text);
            if (ClientCore.moduleManager.theme.shadow.isOn()) {
                // With the shadow option on, an extra rounded rect with radius 10 is drawn first,
                // underneath the box.
                RenderUtil.RectRenderer.drawRoundedRect(this.x - 10.0F, this.y, width + 16.0F, 20.0F, 10, Color2.getColor(0.0F), Color2.getColor(90.0F));
            }
            RenderUtil.RectRenderer.drawRoundedRect(this.x - 10.0F, this.y, width + 16.0F, 20.0F, 3.0F, Color2.getColor(0.0F), Color2.getColor(90.0F), Color2.getColor(180.0F), Color2.getColor(360.0F));
            // Writes the light-theme flag into themeAnimation every frame, 1 for light and 0 for
            // dark, then reads it back as the blend factor.
            ClientCore.moduleManager.theme.themeAnimation.setValue(Client.getInstance().lightTheme ? 1.0 : 0.0);
            // The background blends black toward white and the icon the opposite way, so they
            // always contrast: at factor 1 the box is white and the icon black.
            int backgroundColor = NotificationRenderer.this.blend(Color.black.getRGB(), Color.white.getRGB(), ClientCore.moduleManager.theme.themeAnimation.getValue());
            int iconColor = NotificationRenderer.this.blend(Color.white.getRGB(), Color.black.getRGB(), ClientCore.moduleManager.theme.themeAnimation.getValue());
            RenderUtil.RectRenderer.drawRect(this.x - 10.0F, y, width + 16.0F, 20.0F, 2.5f, backgroundColor);
            // The title is drawn 30 pixels right of x at y+5, and the message is drawn 3 pixels
            // right of x at y+13.
            Fonts.fonts[14].drawString(stack, TextUtil.gradient(this.title, Color2.getColor(0.0F), Color2.getColor(90.0F)), this.x + 60.0F  - 30.0F, this.y + 5.0F, Color2.getColor(0.0F));
            Fonts.fonts[12].drawText(stack, text, this.x + 33.0F - 30.0F, this.y + 13.0F, Color2.getColor(0.0F), Color2.getColor(90.0F), Color2.getColor(180.0F), Color2.getColor(360.0F));
            RenderUtil.RectRenderer.drawTexture(new ResourceLocation("kwishclient/images/success.png"), this.x - 8.0F, this.y + 3.0F, 10.0F, 10.0F, iconColor);

            // A fixed row height, which render multiplies by the eased row index to stack the
            // entries.
            return 24.0F;
        }

        public float getX() {
            return this.x;
        }

        public float getY() {
            return this.y;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }

        public String getText() {
            return this.text;
        }

        public String getTitle() {return this.title;}

        public long getStartTime() {
            return this.startTime;
        }
    }
}

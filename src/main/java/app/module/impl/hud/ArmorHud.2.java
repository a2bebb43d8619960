package app.module.impl.hud;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2;

import app.Themes;
import app.core.Client;
import app.module.Category;
import app.clickgui.module.Module2;
import app.module.ModuleInfo;
import app.util.TextUtil;
import app.util.font.EventHide;
import app.blur.Color2;
import app.blur.GlStateStack;
import app.util.render.animation.AnimationMath;
import app.blur.RectRenderer;

@ModuleInfo(
        name = "Hud",
        category = Category.Render
)
public class ArmorHud extends Module2 {
    List<Module2> elements = new ArrayList();
    private final List<Staff> staffs = new ArrayList();
    private final Pattern namePattern = Pattern.compile("^\\w{3,16}$");
    private int staffCount = 0;
    private float animatedHeight = 0.0F;
    private float animatedWidth = 0.0F;
    private float contentWidth = 0.0F;

    private void collectElements() {
        for (Module2 function : Client.instance.getModules()) {
            // Render-category modules are left out of the list.
            if (function.category == Category.Render) {
                continue;
            }

            this.elements.add(function);
        }

        // Widest name first, measured in the same font size the list uses.
        this.elements.sort((f1, f2) -> {
            return Float.compare(EventHide.altFonts[14].getWidth(f2.name), EventHide.altFonts[14].getWidth(f1.name));
        });
    }

    private void render(MatrixStack matrixStack) {
        float posX = this.draggable.getX();
        float posY = this.draggable.getY();
        int roundDegree = 4;
        int headerHeight = 14;
        // The panel is never narrower than 65; content 40 wide gives 65, content 80 wide gives 90.
        float width = Math.max(this.contentWidth + 10.0F, 65.0F);
        int padding = 5;
        int offset = 10;
        int firstColor = Color2.getColor(0.0F);
        int secondColor = Color2.getColor(90.0F);
        // Each row takes 10 units, so three staff give a target body height of 30.
        float height = this.staffCount * offset;
        // Size eases toward the target each frame instead of jumping, so rows appearing or leaving
        // slide the panel open or shut.
        this.animatedHeight = AnimationMath.lerp(this.animatedHeight, height, 10.0F);
        this.animatedWidth = AnimationMath.lerp(this.animatedWidth, width, 10.0F);
        this.themeAnimation.run(Themes.getCurrent().dark ? 1.0 : 0.0);
        interpolateColor(Color.white.getRGB(), Color.black.getRGB(), this.themeAnimation.getValue());
        int backgroundColor = interpolateColor(Color.black.getRGB(), Color.white.getRGB(), this.themeAnimation.getValue());
        RectRenderer.drawShadow(posX, posY, this.animatedWidth, headerHeight + this.animatedHeight + padding / 2.0F, 10, firstColor, secondColor, Color2.getColor(180.0F), Color2.getColor(360.0F));
        RectRenderer.drawRoundedGradientRect(posX, posY, this.animatedWidth, this.animatedHeight + headerHeight + 2.5F, (float)(roundDegree - 1), firstColor, secondColor, Color2.getColor(180.0F), Color2.getColor(360.0F));
        RectRenderer.drawRoundedRect(posX, posY, this.animatedWidth, headerHeight, new net.minecraft.util.math.vector.u6afbu6843u4fddu8b77(roundDegree, 0.0F, roundDegree, 0.0F), backgroundColor);
        EventHide.fonts[14].drawCentered(matrixStack, TextUtil.gradient("Staff-List", firstColor, secondColor), posX + this.animatedWidth / 2.0F, posY + 5.5F, firstColor);
        // Once the panel's left edge is past the middle of the scaled screen, the cursor image
        // moves to the other side.
        boolean isFlip = posX > this.window.getScaledWidth() / 2.0F;
        RectRenderer.drawRoundedRect(posX, posY + headerHeight, this.animatedWidth, this.animatedHeight + padding / 2.0F, new net.minecraft.util.math.vector.u6afbu6843u4fddu8b77(0.0F, roundDegree, 0.0F, roundDegree), backgroundColor);
        double visibility = this.visibilityAnimation.getValue();
        ResourceLocation cursorTexture;
        // The cursor image is drawn on the side of the panel facing the screen centre
        if (!isFlip) {
            // The cursor shows only while the setting is on and that screen type is open; its
            // alpha follows the visibility animation.
            if (Client.instance.settings.showCursor.isEnabled() && mc.currentScreen instanceof net.minecraft.client.gui.screen.u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2) {
                cursorTexture = new ResourceLocation("KwishClient/images/cursor.png");
                RectRenderer.drawImage(cursorTexture, posX + 0.0F, posY + 3.0F, 25.0F, 25.0F, Color2.setAlpha(Color.WHITE.getRGB(), visibility));
            }
        } else if (Client.instance.settings.showCursor.isEnabled() && mc.currentScreen instanceof net.minecraft.client.gui.screen.u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2) {
            cursorTexture = new ResourceLocation("KwishClient/images/cursor2.png");
            RectRenderer.drawImage(cursorTexture, posX + 40.0F, posY + 3.0F, 25.0F, 25.0F, Color2.setAlpha(Color.WHITE.getRGB(), visibility));
        }

        int index = 0;
        // Clip the staff rows to the panel area
        GlStateStack.push();
        // The clip box matches the shadow's height, so rows beyond the animated height stay hidden
        // until the panel has grown to fit them.
        GlStateStack.scissor(posX, posY, this.animatedWidth, headerHeight + this.animatedHeight + padding / 2.0F);
        if (!this.staffs.isEmpty()) {
            for (Staff staff : this.staffs) {
                String name = staff.getName();
                u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2 prefix = staff.getPrefix();
                String status = staff.getStatus().label;
                // Row y is posY + 14 + 5 + index * 10, so the third row (index 2) sits at posY +
                // 39.
                EventHide.fonts[12].drawText(matrixStack, prefix, posX + padding, posY + headerHeight + padding + index * offset, -1);
                // The name and status start where the prefix text ends.
                EventHide.fonts[12].drawString(matrixStack, name + status, posX + padding + EventHide.fonts[12].getWidth(prefix.getString()), posY + headerHeight + padding + index * offset, -1);
                // Each row overwrites this, so the value left is the last row's width; it sizes
                // the panel on the next frame.
                this.contentWidth = EventHide.fonts[12].getWidth(prefix.getString() + name + status);
                ++index;
            }
        } else {
            this.contentWidth = 0.0F;
        }

        // Scissoring is turned off before the state is popped.
        GlStateStack.unset();
        GlStateStack.pop();
        // Stored after drawing, so the target height follows the row count from the previous
        // frame.
        this.staffCount = index;
        // The drag bounds follow the animated size, so the grab area tracks what is drawn.
        this.draggable.setWidth(this.animatedWidth);
        this.draggable.setHeight(this.animatedHeight + headerHeight + 3.0F);
    }

    public static class Staff {
        u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2 prefix;
        String name;
        boolean isSpec;
        Status status;

        public Staff(u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2 prefix, String name, boolean isSpec, Status status) {
            this.prefix = prefix;
            this.name = name;
            this.isSpec = isSpec;
            this.status = status;
        }

        public u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2 getPrefix() {
            return this.prefix;
        }

        public String getName() {
            return this.name;
        }

        public boolean isSpec() {
            return this.isSpec;
        }

        public Status getStatus() {
            return this.status;
        }

        public void setPrefix(u4f60u7684u7956u6bcdu542eu5438u4e86u4e00u500bu70cfu8332u5225u514b_2 prefix) {
            this.prefix = prefix;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSpec(boolean isSpec) {
            this.isSpec = isSpec;
        }

        public void setStatus(Status status) {
            this.status = status;
        }

        @Override
        public boolean equals(Object o) {
            // isSpec, prefix, name and status are compared, and a null field equals only another
            // null.
            if (o == this) {
                return true;
            } else if (!(o instanceof Staff)) {
                return false;
            } else {
                Staff other = (Staff)o;
                // Asking the other object too keeps equality symmetric if a subclass narrows
                // canEqual.
                if (!other.canEqual(this)) {
                    return false;
                } else if (this.isSpec() != other.isSpec()) {
                    return false;
                } else {
                    label47: {
                        Object this$prefix = this.getPrefix();
                        Object other$prefix = other.getPrefix();
                        if (this$prefix == null) {
                            if (other$prefix == null) {
                                break label47;
                            }
                        } else if (this$prefix.equals(other$prefix)) {
                            break label47;
                        }

                        return false;
                    }

                    Object this$name = this.getName();
                    Object other$name = other.getName();
                    if (this$name == null) {
                        if (other$name != null) {
                            return false;
                        }
                    } else if (!this$name.equals(other$name)) {
                        return false;
                    }

                    Object this$status = this.getStatus();
                    Object other$status = other.getStatus();
                    if (this$status == null) {
                        if (other$status != null) {
                            return false;
                        }
                    } else if (!this$status.equals(other$status)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        protected boolean canEqual(Object other) {
            return other instanceof Staff;
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals, so equal staff hash alike; 79 and 97 stand for true
            // and false, and 43 for a null field.
            int PRIME = 59;
            int result = 1;
            int result1 = result * 59 + (this.isSpec() ? 79 : 97);
            Object $prefix = this.getPrefix();
            result1 = result1 * 59 + ($prefix == null ? 43 : $prefix.hashCode());
            Object $name = this.getName();
            result1 = result1 * 59 + ($name == null ? 43 : $name.hashCode());
            Object $status = this.getStatus();
            result1 = result1 * 59 + ($status == null ? 43 : $status.hashCode());
            return result1;
        }

        @Override
        public String toString() {
            return "HUD2.Staff(prefix=" + this.getPrefix() + ", name=" + this.getName() + ", isSpec=" + this.isSpec() + ", status=" + this.getStatus() + ")";
        }
    }

    /**
     * NONE adds nothing to the name, and its color -1 is opaque white; VANISHED appends "V" and
     * carries a red color.
     */
    public static enum Status {
        NONE("", -1),
        VANISHED("V", Color2.rgba(254, 68, 68, 255));

        public final String label;
        public final int color;

        private Status(String label, int color) {
            this.label = label;
            this.color = color;
        }
    }
}

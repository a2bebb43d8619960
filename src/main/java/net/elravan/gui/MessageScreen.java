/*
 * Shows a one-line heading and a word-wrapped message under it, with a single button that returns
 * to the screen this one was opened from. init adds the button and wraps the second line to the
 * current width. render draws the heading, then each wrapped line, then lets the base class draw
 * the widgets. disableButtons deactivates every button and starts a countdown that tick
 * decrements, turning the buttons back on when it reaches zero.
 */
package net.elravan.gui;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.IReorderingProcessor;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class MessageScreen extends BaseScreen
{
    private final Screen parentScreen;
    private final ITextComponent firstLine;
    private final ITextComponent secondLine;
    private final List<IReorderingProcessor> wrappedLines = Lists.newArrayList();
    protected String doneLabel;
    private int enableTicks;

    public MessageScreen(Screen parentScreen, String line1, String line2)
    {
        super(new TranslationTextComponent("of.options.detailsTitle"));
        this.parentScreen = parentScreen;
        this.firstLine = new StringTextComponent(line1);
        this.secondLine = new StringTextComponent(line2);
        this.doneLabel = I18n.format("gui.done");
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    @Override
    public void init()
    {
        this.addButton(new OptifineButton(0, this.width / 2 - 100, this.height / 6 + 96, this.doneLabel));
        // init can run more than once on the same screen, so the old wrapping is cleared first;
        // without this a second call would append a second copy of the message.
        this.wrappedLines.clear();
        // Wrapping to width minus 50 leaves about 25 pixels of margin on each side once lines are
        // centered; e.g. a 400-pixel screen wraps at 350.
        this.wrappedLines.addAll(this.minecraft.fontRenderer.trimStringToWidth(this.secondLine, this.width - 50));
    }

    /**
     * Fired when a control is clicked. This is the equivalent of ActionListener.actionPerformed(ActionEvent e).
     */
    @Override
    protected void actionPerformed(Widget button)
    {
        // Every button leads here, so any click returns to the parent screen.
        Minecraft.getInstance().displayGuiScreen(this.parentScreen);
    }

    /**
     * Draws the screen and all the components in it. Args : mouseX, mouseY, renderPartialTicks
     */
    @Override
    public void render(MatrixStack matrixStackIn, int mouseX, int mouseY, float partialTicks)
    {
        this.renderBackground(matrixStackIn);
        this.drawCenteredString(matrixStackIn, this.font, this.firstLine, this.width / 2, 70, 16777215);
        // Wrapped text starts 20 pixels below the heading, which is drawn at y 70.
        int i = 90;

        for (IReorderingProcessor s : this.wrappedLines)
        {
            this.drawCenteredString(matrixStackIn, this.font, s, this.width / 2, i, 16777215);
            // Each wrapped line moves 9 pixels down; e.g. the third line lands at y 108.
            i += 9;
        }

        super.render(matrixStackIn, mouseX, mouseY, partialTicks);
    }

    public void disableButtons(int ticksUntilEnable)
    {
        // Only buttons already added are switched off, so this needs init to have run.
        this.enableTicks = ticksUntilEnable;

        for (Widget abstractbutton : this.buttons)
        {
            abstractbutton.active = false;
        }
    }

    @Override
    public void tick()
    {
        super.tick();
        // The counter keeps falling after zero, so it matches zero only once per disableButtons
        // call. For example, disableButtons(3) re-enables the buttons on the third tick that
        // follows.
        --this.enableTicks;

        if (this.enableTicks == 0)
        {
            for (Widget abstractbutton : this.buttons)
            {
                abstractbutton.active = true;
            }
        }
    }
}

/*
 * Shows one shader option as a button labelled with its translated name, a colon and the option's
 * current value. The constructor uses the option's ordinal as the button id and builds the first
 * label. refreshLabel rebuilds the label from the static ShaderSettings fields, so it must be
 * called after a setting changes or the shown value goes stale.
 */
package net.elravan.shaders.gui;

import net.minecraft.client.resources.I18n;
import net.elravan.gui.OptifineButton;
import net.elravan.shaders.ShaderSettings;
import net.elravan.shaders.config.ShaderOption;

public class ShaderOptionButton extends OptifineButton
{
    private ShaderOption  option = null;

    public ShaderOptionButton( ShaderOption enumShaderOption, int x, int y, int widthIn, int heightIn )
    {
        // The label comes from a static helper given the parameter, because the option field is
        // only assigned after super returns.
        super( enumShaderOption.ordinal(), x, y, widthIn, heightIn, getDisplayString( enumShaderOption ) );
        option = enumShaderOption;
    }

    public ShaderOption getOption() {
        return option;
    }

    @Override
    protected boolean isValidClickButton( int mouseButton )
    {
        // Returns true for every mouseButton value, not only the primary one.
        return true;
    }

    private static String getDisplayString( ShaderOption option )
    {
        String s = I18n.format( option.getResourceKey() ) + ": ";

        // Every case returns at once, so only options without a case here reach the generic
        // fallback below.
        switch( option )
        {
        case ANTIALIASING:
            return s + ShaderOptionTexts.formatAntialiasing( ShaderSettings.antialiasingLevel );

        case NORMAL_MAP:
            return s + ShaderOptionTexts.formatOnOff( ShaderSettings.normalMapEnabled );

        case SPECULAR_MAP:
            return s + ShaderOptionTexts.formatOnOff( ShaderSettings.specularMapEnabled );

        case RENDER_RES_MUL:
            return s + ShaderOptionTexts.formatMultiplier( ShaderSettings.renderResolutionMultiplier );

        case SHADOW_RES_MUL:
            return s + ShaderOptionTexts.formatMultiplier( ShaderSettings.shadowResolutionMultiplier );

        case HAND_DEPTH_MUL:
            return s + ShaderOptionTexts.formatHandDepth( ShaderSettings.handDepthMultiplier );

        case CLOUD_SHADOW:
            return s + ShaderOptionTexts.formatOnOff( ShaderSettings.cloudShadow );

        case OLD_HAND_LIGHT:
            // These two settings supply their own value text rather than going through
            // ShaderOptionTexts.
            return s + ShaderSettings.oldHandLight.getValueText();

        case OLD_LIGHTING:
            return s + ShaderSettings.oldLighting.getValueText();

        case SHADOW_CLIP_FRUSTRUM:
            return s + ShaderOptionTexts.formatOnOff( ShaderSettings.shadowClipFrustrum );

        case TWEAK_BLOCK_DAMAGE:
            return s + ShaderOptionTexts.formatOnOff( ShaderSettings.tweakBlockDamage );

        }

        return s + ShaderSettings.getOptionValueText( option );
    }

    public void refreshLabel()
    {
        setDisplayString( getDisplayString( option ) );
    }
}

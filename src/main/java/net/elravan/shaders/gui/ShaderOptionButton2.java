package net.elravan.shaders.gui;

import net.minecraft.client.resources.I18n;
import net.elravan.gui.OptifineButton;
import net.elravan.shaders.ShaderConstants;
import net.elravan.shaders.config.ShaderOption;

public class ShaderOptionButton2 extends OptifineButton
{
    private ShaderOption  option = null;

    public ShaderOptionButton2( ShaderOption enumShaderOption, int x, int y, int widthIn, int heightIn )
    {
        // The id is the option's ordinal, so each option gets a distinct id. The label is built
        // before the field is assigned, which is why the option is passed in.
        super( enumShaderOption.ordinal(), x, y, widthIn, heightIn, getDisplayString( enumShaderOption ) );
        option = enumShaderOption;
    }

    public ShaderOption getOption() {
        return option;
    }

    @Override
    protected boolean isValidClickButton( int mouseButton )
    {
        // Accepts every mouse button, not only the primary one.
        return true;
    }

    private static String getDisplayString( ShaderOption option )
    {
        // Every label is the translated name, then ": ", then the current value.
        String s = I18n.format( option.getResourceKey() ) + ": ";

        switch( option )
        {
        case ANTIALIASING:
            return s + ArmorHud.formatAntialiasing( ShaderConstants.antialiasingLevel );

        case NORMAL_MAP:
            return s + ArmorHud.setLastTime( ShaderConstants.normalMapEnabled );

        case SPECULAR_MAP:
            return s + ArmorHud.setLastTime( ShaderConstants.specularMapEnabled );

        case RENDER_RES_MUL:
            return s + ArmorHud.cooldownType( ShaderConstants.renderResolutionMultiplier );

        case SHADOW_RES_MUL:
            return s + ArmorHud.cooldownType( ShaderConstants.shadowResolutionMultiplier );

        case HAND_DEPTH_MUL:
            return s + ArmorHud.item( ShaderConstants.handDepthMultiplier );

        case CLOUD_SHADOW:
            return s + ArmorHud.setLastTime( ShaderConstants.cloudShadow );

        case OLD_HAND_LIGHT:
            return s + ShaderConstants.OldHandLightLabel.getValueText();

        case OLD_LIGHTING:
            return s + ShaderConstants.OldLightingLabel.getValueText();

        case SHADOW_CLIP_FRUSTRUM:
            return s + ArmorHud.setLastTime( ShaderConstants.shadowClipFrustrum );

        case TWEAK_BLOCK_DAMAGE:
            return s + ArmorHud.setLastTime( ShaderConstants.tweakBlockDamage );

        }

        // Options without a case above fall through to this.
        return s + ShaderConstants.cooldownType( option );
    }

    /**
     * The label is only built at construction. Call this after the option's value changes, or the
     * old text stays.
     */
    public void refreshLabel()
    {
        setDisplayString( getDisplayString( option ) );
    }
}

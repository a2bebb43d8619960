/*
 * Names a palette of packed RGB ints, maps an index to a color through a theme-speed gradient or,
 * for one name, an index-based hue, and exposes the palette as AWT colors.
 */
package app.color.presets.palette;

import java.awt.Color;

import app.config.ClientCore;
import app.blur.Color2;

public class ColorPreset {
    public String name;
    public int[] colors;
    public ColorPreset(String name, int... colors) {
        this.name = name;
        this.colors = colors;
    }
    public int getColor(int i){
        if(name.equals("свой цвет")){
            return Color2.hsb(10, i, 0.5f, 1f, 1f);
        }
        return Color2.gradient(ClientCore.moduleManager.theme.speed.getValue().intValue(),i,colors);
    }

    public Color[] getColors(){
        Color[] clrs = new Color[colors.length];
        for(int i = 0; i < colors.length;i++){
            // The single-int Color constructor ignores the top byte, so every converted color is
            // opaque.
            clrs[i] = new Color(colors[i]);
        }
        return clrs;
    }
}

/*
 * Groups three color sets: fixed light grays, fixed dark grays, and a ThemeToggle set holding the
 * colors currently in use. ThemeToggle's fields start with the dark values. toggleTheme replaces
 * all nine together with either the dark or the light set, so the field names keep the dark shades
 * even while they hold light colors.
 */
package app.timing;

import java.awt.Color;

public class Palettes {
    /**
     * Source for the light theme: toggleTheme copies white and the grays from 240 down to 175 into
     * the six background slots, and black, gray30 and gray60 into the remaining three.
     */
    public class LightPalette {
        public static Color gray175 = new Color(175, 175, 175);
        public static Color gray185 = new Color(185, 185, 185);
        public static Color gray205 = new Color(205, 205, 205);
        public static Color gray225 = new Color(225, 225, 225);
        public static Color gray240 = new Color(240, 240, 240);
        public static Color white = new Color(255, 255, 255);
        public static Color black = new Color(0,0,0);
        public static Color gray30 = new Color(30,30,30);
        public static Color gray60 = new Color(60,60,60);
    }

    /**
     * Has the same slot names and values as ThemeToggle's initial fields, so switching back to
     * dark restores the starting colors.
     */
    public class DarkPalette {
        public static Color gray17 = new Color(17, 17, 17);
        public static Color gray20 = new Color(20, 20, 20);
        public static Color gray23 = new Color(23, 23, 23);
        public static Color gray26 = new Color(26, 26, 26);
        public static Color gray29 = new Color(29, 29, 29);
        public static Color gray31 = new Color(31, 31, 31);
        public static Color white = new Color(255, 255, 255);
        public static Color gray180 = new Color(180, 180, 180);
        public static Color gray120 = new Color(120, 120, 120);
    }

    /**
     * toggleTheme reassigns these fields, so a caller that keeps a Color reference instead of
     * rereading the field keeps the old theme.
     */
    public class ThemeToggle {
        public static Color gray17 = new Color(17, 17, 17);
        public static Color gray20 = new Color(20, 20, 20);
        public static Color gray23 = new Color(23, 23, 23);
        public static Color gray26 = new Color(26, 26, 26);
        public static Color gray29 = new Color(29, 29, 29);
        public static Color gray31 = new Color(31, 31, 31);
        public static Color white = new Color(255, 255, 255);
        public static Color gray180 = new Color(180, 180, 180);
        public static Color gray120 = new Color(120, 120, 120);

        public static void toggleTheme(){
            // Compares references. Only the light branch ever stores LightPalette.white here, and
            // the initial gray17 is a separate object, so the first call switches to light and
            // later calls alternate.
            if(ThemeToggle.gray17 == LightPalette.white){
                ThemeToggle.gray17 = DarkPalette.gray17;
                ThemeToggle.gray20 = DarkPalette.gray20;
                ThemeToggle.gray23 = DarkPalette.gray23;
                ThemeToggle.gray26 = DarkPalette.gray26;
                ThemeToggle.gray29 = DarkPalette.gray29;
                ThemeToggle.gray31 = DarkPalette.gray31;
                ThemeToggle.white = DarkPalette.white;
                ThemeToggle.gray180 = DarkPalette.gray180;
                ThemeToggle.gray120 = DarkPalette.gray120;
            }else {
                ThemeToggle.gray17 = LightPalette.white;
                ThemeToggle.gray20 = LightPalette.gray240;
                ThemeToggle.gray23 = LightPalette.gray225;
                ThemeToggle.gray26 = LightPalette.gray205;
                ThemeToggle.gray29 = LightPalette.gray185;
                ThemeToggle.gray31 = LightPalette.gray175;
                ThemeToggle.white = LightPalette.black;
                ThemeToggle.gray180 = LightPalette.gray30;
                ThemeToggle.gray120 = LightPalette.gray60;
            }
        }
    }
}

/*
 * The five groups a module can name as its category in @ModuleInfo.
 */
package app.clickgui.module;

public enum Category {
    Combat,
    Movement,
    Render,
    Player,
    Util
}

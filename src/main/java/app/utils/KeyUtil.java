package app.utils;

import java.lang.reflect.Field;

import org.lwjgl.glfw.GLFW;

/**
 * The name of a bind: a GLFW key by its constant's name (R, RIGHT_SHIFT, ...), a mouse button
 * (stored as -100 + button) as MOUSE1..., or null when unbound or unknown.
 */
public class KeyUtil {

    public static String format(int key) {
        // -100 gives MOUSE1, so button numbers are shown one-based.
        if (key <= -100 + GLFW.GLFW_MOUSE_BUTTON_LAST && key >= -100)
            return "MOUSE" + (key + 101);
        // Zero and the other negatives, GLFW_KEY_UNKNOWN included, count as unbound.
        if (key <= 0)
            return null;
        for (Field field : GLFW.class.getFields()) {
            try {
                // GLFW_KEY_LAST shares the last key's value, so it is skipped to return that key's
                // own name.
                if (field.getName().startsWith("GLFW_KEY_") && field.getType() == int.class && field.getInt(null) == key && !field.getName().equals("GLFW_KEY_LAST"))
                    return field.getName().substring("GLFW_KEY_".length());
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}

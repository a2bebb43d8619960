package app.ixririo.commands;

import com.google.gson.JsonObject;

/**
 * Something kept in a JSON config: save writes it into the object, load reads it back.
 */
public interface Configurable {
    /**
     * Writes this entry into the given object.
     */
    void onSave(JsonObject jsonObject);

    /**
     * Reads this entry back from the given object.
     */
    void onLoad(JsonObject jsonObject);
}

package app.ixririo.commands;

import com.google.gson.JsonObject;

/**
 * Something kept in a JSON config: save writes it into the object, load reads it back.
 */
public interface Configurable {
    /**
     * Writes this entry into the given object.
     */
    void save(JsonObject jsonObject);

    /**
     * Reads this entry back from the given object.
     */
    void load(JsonObject jsonObject);
}

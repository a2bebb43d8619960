/* Stand-in for the game (Minecraft 1.16.5): a named tag holding keyed values (strings, numbers, tags, lists). */
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT {
    private final Map<String, Object> values = new HashMap<>();

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putByte(String key, byte value) {
        values.put(key, value);
    }

    public void put(String key, Object tag) {
        values.put(key, tag);
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    /** Type 9 is a list, 10 a compound tag. */
    public boolean contains(String key, int type) {
        Object value = values.get(key);
        // Other types only test presence; the game checks the stored type (99 any number).
        return type == 9 ? value instanceof ListNBT : type == 10 ? value instanceof CompoundNBT : value != null;
    }

    public String getString(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public byte getByte(String key) {
        return values.get(key) instanceof Byte b ? b : 0;
    }

    public CompoundNBT getCompound(String key) {
        return values.get(key) instanceof CompoundNBT tag ? tag : new CompoundNBT();
    }

    public ListNBT getList(String key, int type) {
        return values.get(key) instanceof ListNBT list ? list : new ListNBT();
    }
}

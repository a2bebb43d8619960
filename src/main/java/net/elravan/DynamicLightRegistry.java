/*
 * Stores dynamic lights by integer id and hands them out as a list rebuilt lazily. Each change
 * sets a dirty flag, and getLights refills the cached list from the map only when that flag is
 * set.
 */
package net.elravan;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;

public class DynamicLightRegistry {
    private final Int2ObjectMap<DynamicLight> lights = new Int2ObjectOpenHashMap<DynamicLight>();
    private final List<DynamicLight> lightCache = new ArrayList<>();
    private boolean dirty = false;

    public DynamicLight put(int id, DynamicLight dynamicLight) {
        DynamicLight previous = this.lights.put(id, dynamicLight);
        // Marks dirty on every put, even when an existing id is replaced.
        this.markDirty();
        return previous;
    }

    public DynamicLight get(int id) {
        return this.lights.get(id);
    }

    public int size() {
        return this.lights.size();
    }

    public DynamicLight remove(int id) {
        DynamicLight removed = this.lights.remove(id);
        // Removing an absent id leaves the cache valid.
        if (removed != null) {
            this.markDirty();
        }
        return removed;
    }

    public void clear() {
        this.lights.clear();
        this.lightCache.clear();
        this.markDirty();
    }

    private void markDirty() {
        this.dirty = true;
    }

    public List<DynamicLight> getLights() {
        if (this.dirty) {
            this.lightCache.clear();
            this.lightCache.addAll(this.lights.values());
            this.dirty = false;
        }
        // The returned list is the cache itself, refilled in place after the next change.
        return this.lightCache;
    }
}

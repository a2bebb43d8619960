/*
 * Holds a width and height that are either absolute sizes or fractions of a base size, and turns
 * them into a java.awt.Dimension on demand; equality and hashing use all three fields.
 */
package net.elravan.util;

import java.awt.Dimension;

public class DynamicDimension {
    public DynamicDimension(boolean relative, float width, float height) {
        this.relative = relative;
        this.width = width;
        this.height = height;
    }

    public boolean isRelative() {
        return this.relative;
    }
    public float getWidth() {
        return this.width;
    }
    public float getHeight() {
        return this.height;
    }
    /**
     * The int cast truncates the results: relative 0.5 by 0.25 on an 801 by 600 base gives 400 by
     * 150.
     */
    public Dimension toDimension(int baseWidth, int baseHeight) {
        return this.relative ? new Dimension((int)(this.width * baseWidth), (int)(this.height * baseHeight)) : new Dimension((int)this.width, (int)this.height);
    }

    @Override
    public int hashCode() {
        // Only the integer parts of the sizes feed the hash, which still keeps equal objects
        // hashing equal.
        int i = this.relative ? 1 : 0;
        i = i * 37 + (int)this.width;
        i = i * 37 + (int)this.height;
        return i;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DynamicDimension)) {
            return false;
        } else {
            DynamicDimension dynamicdimension = (DynamicDimension)obj;
            if (this.relative != dynamicdimension.relative) {
                return false;
            } else if (this.width != dynamicdimension.width) {
                return false;
            } else {
                return this.height == dynamicdimension.height;
            }
        }
    }

    private boolean relative;
    private float width;
    private float height;
}

/*
 * Combines the hashes of two values as 31 times the first plus the second, with int overflow
 * wrapping, using the JDK's hashing for floats and booleans and 0 for null.
 */
package net.elravan.util;

public class HashCodes {
    public static int hashIntFloat(int value1, float value2) {
        return 31 * hashInt(value1) + hashFloat(value2);
    }
    public static int hashFloatFloat(float value1, float value2) {
        return 31 * hashFloat(value1) + hashFloat(value2);
    }
    public static int hashBooleanBoolean(boolean value1, boolean value2) {
        // For example true and false give 31 * 1231 + 1237 = 39398, so swapping the arguments
        // changes the result.
        return 31 * hashBoolean(value1) + hashBoolean(value2);
    }
    public static int hashIntObject(int value1, Object value2) {
        return 31 * hashInt(value1) + hash(value2);
    }
    public static int hashObjectBoolean(Object value1, boolean value2) {
        return 31 * hash(value1) + hashBoolean(value2);
    }

    public static int hashObjectObject(Object o1, Object o2) {
        return 31 * hash(o1) + hash(o2);
    }

    public static int hashInt(int i) {
        return i;
    }

    public static int hashFloat(float f) {
        return Float.hashCode(f);
    }
    public static int hashBoolean(boolean b) {
        return Boolean.hashCode(b);
    }
    public static int hash(Object o) {
        return o == null ? 0 : o.hashCode();
    }
}

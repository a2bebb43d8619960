package net.elravan.util;

public class Counter {
    private int value;

    public Counter(int start) {
        this.value = start;
    }

    /**
     * Gives the current value, then counts up.
     */
    public int nextValue() {
        // new Counter(5) gives 5, then 6. Past Integer.MAX_VALUE it wraps to Integer.MIN_VALUE.
        return this.value++;
    }
}

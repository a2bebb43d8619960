package net.elravan.util;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

/**
 * Keeps returned arrays of one element type for reuse. A borrowed array may be longer than asked
 * for and still hold old values.
 */
public class ArrayPool
{
    private final Class elementType;
    private final int maxCached;
    private final Deque<Object> arrays = new ArrayDeque<>();

    public ArrayPool(Class elementType, int maxCached)
    {
        this.elementType = elementType;
        this.maxCached = maxCached;
    }

    /**
     * A borrowed array belongs to the caller until returned; the methods are synchronized, so
     * threads can share one pool.
     */
    public synchronized Object borrowArray(int length)
    {
        // Takes the first cached array that is long enough, not the shortest.
        for (Iterator<Object> it = this.arrays.iterator(); it.hasNext();)
        {
            Object array = it.next();

            if (Array.getLength(array) >= length)
            {
                it.remove();
                return array;
            }
        }

        // A new array has exactly the length asked for.
        return Array.newInstance(this.elementType, length);
    }

    public synchronized void returnArray(Object array)
    {
        // Null, arrays of another element type, and arrays beyond maxCached are dropped. push puts
        // the newest first, so it is reused first.
        if (array != null && array.getClass().getComponentType() == this.elementType && this.arrays.size() < this.maxCached)
        {
            this.arrays.push(array);
        }
    }
}

package net.elravan.util;

import it.unimi.dsi.fastutil.ints.IntArrayList;

public class GrowableIntArray extends IntArrayList
{
    public GrowableIntArray(int capacity)
    {
        super(capacity);
    }
}

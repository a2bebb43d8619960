package net.elravan.util;

/**
 * Watches the heap once a frame for the lagometer: the allocation rate in MB/s and whether the
 * garbage collector ran since the previous frame.
 */
public class MemoryMonitor
{
    /**
     * -1 means no earlier frame, so the first update counts no allocation and reports no
     * collection.
     */
    private static long lastUsed = -1L;
    private static long windowStart = System.currentTimeMillis();
    private static long windowAllocated;
    private static long mbPerSecond;
    private static boolean collected;
    private static long lastCollectionTime;

    public static void update()
    {
        Runtime runtime = Runtime.getRuntime();
        long used = runtime.totalMemory() - runtime.freeMemory();
        long now = System.currentTimeMillis();
        // Less memory in use than a frame ago means a collection ran in between.
        collected = lastUsed >= 0L && used < lastUsed;

        if (collected)
        {
            lastCollectionTime = now;
        }
        else if (lastUsed >= 0L)
        {
            // A frame with a collection adds nothing, so what was allocated during it is not
            // counted.
            windowAllocated += used - lastUsed;
        }

        lastUsed = used;

        // The rate is averaged over the real window length, at least one second.
        if (now - windowStart >= 1000L)
        {
            // 52428800 bytes over 1000 ms gives 50; the integer divisions round down.
            mbPerSecond = windowAllocated * 1000L / (now - windowStart) / 1048576L;
            windowAllocated = 0L;
            windowStart = now;
        }
    }

    /**
     * True on a frame in which the garbage collector ran.
     */
    public static boolean isGcEvent()
    {
        return collected;
    }

    /**
     * Time in ms of the last collection.
     */
    public static long getLastGcTime()
    {
        return lastCollectionTime;
    }

    public static long getMbPerSecond()
    {
        return mbPerSecond;
    }
}

/*
 * Rate-limits named actions by render frame count, keeping each name's last allowed frame in one
 * shared map locked on itself.
 */
package net.elravan.util;

import java.util.HashMap;
import java.util.Map;

public class FrameThrottle
{
    private static Map<String, Integer> lastFrames = new HashMap();

    // True when at least frameInterval frames have passed since the last true result for this name
    public static boolean shouldUpdate(String name, int frameInterval)
    {
        synchronized (lastFrames)
        {
            int frame = net.minecraft.client.Minecraft.getInstance().worldRenderer.getFrameCount();

            // Before any frame is counted, nothing is allowed or recorded.
            if (frame <= 0)
            {
                return false;
            }

            Integer integer = lastFrames.get(name);

            if (integer == null)
            {
                integer = new Integer(frame);
                lastFrames.put(name, integer);
            }

            int lastFrame = integer.intValue();

            // A first call sees frame equal to lastFrame and passes; with interval 5 after frame
            // 100, frames 101 to 104 fail and 105 passes, as does a lower count.
            if (frame > lastFrame && frame < lastFrame + frameInterval)
            {
                return false;
            }
            else
            {
                lastFrames.put(name, new Integer(frame));
                return true;
            }
        }
    }
}

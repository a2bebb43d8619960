/*
 * Queues wrappers created before resolveAll and resolves them in one pass; once that has run, new
 * wrappers resolve as they register.
 */
package net.elravan.reflect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ReflectorResolver
{
    private static final List<Resolvable> pendingResolvables = Collections.synchronizedList(new ArrayList());
    /**
     * Guarded by the class lock, since both methods touching it are static synchronized.
     */
    private static boolean resolved = false;

    // Defers resolution until resolveAll has run; afterwards resolves immediately
    protected static synchronized void register(Resolvable resolvable)
    {
        if (!resolved)
        {
            pendingResolvables.add(resolvable);
        }
        else
        {
            resolvable.resolve();
        }
    }

    public static synchronized void resolveAll()
    {
        // Runs once; later calls do nothing, and the pending list is kept rather than cleared.
        if (!resolved)
        {
            Iterator<Resolvable> iterator = pendingResolvables.iterator();

            while (iterator.hasNext())
            {
                Resolvable resolvable = iterator.next();
                resolvable.resolve();
            }

            resolved = true;
        }
    }
}

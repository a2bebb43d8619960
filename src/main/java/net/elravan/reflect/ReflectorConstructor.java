/*
 * Constructing a handle registers it with ReflectorResolver, so resolve() can run the lookup
 * early; exists() and getTargetConstructor() share the single cached result.
 */
package net.elravan.reflect;

import java.lang.reflect.Constructor;

/**
 * Lazily looks up the declared constructor with the given parameter types and caches the result,
 * a missing one as null.
 */
public class ReflectorConstructor implements Resolvable
{
    private ReflectorClass reflectorClass = null;
    private Class[] parameterTypes = null;
    /**
     * Kept apart from constructor so a lookup that found nothing is not repeated on each call.
     */
    private boolean resolved = false;
    private Constructor constructor = null;

    public ReflectorConstructor(ReflectorClass reflectorClass, Class[] parameterTypes)
    {
        this.reflectorClass = reflectorClass;
        this.parameterTypes = parameterTypes;
        ReflectorResolver.register(this);
    }

    public Constructor getTargetConstructor()
    {
        if (!this.resolved)
        {
            // Set before the search, so a missing class also counts as resolved and later calls
            // return the cached null.
            this.resolved = true;
            Class cls = this.reflectorClass.getTargetClass();

            if (cls != null)
            {
                for (Constructor c : cls.getDeclaredConstructors())
                {
                    if (Reflector.matchParameterTypes(this.parameterTypes, c.getParameterTypes()))
                    {
                        // Made accessible once here, so a private constructor can be used through
                        // the cached handle.
                        c.setAccessible(true);
                        this.constructor = c;
                        break;
                    }
                }
            }
        }

        return this.constructor;
    }

    public boolean exists()
    {
        return this.getTargetConstructor() != null;
    }

    @Override
    public void resolve()
    {
        this.getTargetConstructor();
    }
}

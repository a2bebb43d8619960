/*
 * Wraps a class found by name or given directly, loading it lazily at most once and handing out
 * field, method and constructor wrappers bound to it. The name-based constructor registers with
 * ReflectorResolver so loading can wait until resolveAll; a missing class leaves the target null
 * instead of throwing.
 */
package net.elravan.reflect;

public class ReflectorClass implements Resolvable
{
    private String className = null;
    private boolean loaded = false;
    private Class targetClass = null;

    public ReflectorClass(String targetClassName)
    {
        this.className = targetClassName;
        ReflectorResolver.register(this);
    }

    public ReflectorClass(Class targetClass)
    {
        this.targetClass = targetClass;
        this.className = targetClass.getName();
        // A given Class counts as loaded, so it is never registered or looked up by name.
        this.loaded = true;
    }

    public Class getTargetClass()
    {
        if (this.loaded)
        {
            return this.targetClass;
        }
        else
        {
            // Marked loaded before the lookup, so a failed lookup is not retried and later calls
            // return null.
            this.loaded = true;

            try
            {
                this.targetClass = Class.forName(this.className);
            }
            catch (ClassNotFoundException e)
            {
                // An absent class is an expected outcome that exists() reports as false.
                ;
            }
            catch (Throwable throwable)
            {
                throwable.printStackTrace();
            }

            return this.targetClass;
        }
    }

    public boolean exists()
    {
        return this.getTargetClass() != null;
    }

    public String getClassName()
    {
        return this.className;
    }

    public boolean isInstance(Object obj)
    {
        return this.getTargetClass() == null ? false : this.getTargetClass().isInstance(obj);
    }

    public ReflectorField getField(String name)
    {
        return new ReflectorField(this, name);
    }

    public ReflectorMethod getMethod(String name)
    {
        return new ReflectorMethod(this, name);
    }

    public ReflectorMethod getMethod(String name, Class[] paramTypes)
    {
        return new ReflectorMethod(this, name, paramTypes);
    }

    public ReflectorConstructor getConstructor(Class[] paramTypes)
    {
        return new ReflectorConstructor(this, paramTypes);
    }

    @Override
    public void resolve()
    {
        this.getTargetClass();
    }
}

/*
 * Wraps a method looked up lazily by name on a ReflectorClass, either by explicit parameter types
 * or, when none are given, as the single declared method with that name. Resolution happens once:
 * the result, including a failed lookup, is cached and made accessible, and the invoke helpers
 * pass this wrapper to Reflector for the call itself. Each instance registers with
 * ReflectorResolver. Only methods declared on the class itself are searched, so inherited ones are
 * not found.
 */
package net.elravan.reflect;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ReflectorMethod implements Resolvable
{
    private ReflectorClass reflectorClass = null;
    private String methodName = null;
    private Class[] parameterTypes = null;
    private boolean resolved = false;
    private Method method = null;

    public ReflectorMethod(ReflectorClass reflectorClass, String targetMethodName)
    {
        this(reflectorClass, targetMethodName, null);
    }

    public ReflectorMethod(ReflectorClass reflectorClass, String targetMethodName, Class[] targetMethodParameterTypes)
    {
        this.reflectorClass = reflectorClass;
        this.methodName = targetMethodName;
        this.parameterTypes = targetMethodParameterTypes;
        ReflectorResolver.register(this);
    }

    public Method resolveMethod()
    {
        if (this.resolved)
        {
            return this.method;
        }
        else
        {
            // Set before searching so a missing class or method is cached as null and not looked
            // up again.
            this.resolved = true;
            Class targetClass = this.reflectorClass.getTargetClass();

            if (targetClass == null)
            {
                return null;
            }
            else
            {
                try
                {
                    if (this.parameterTypes == null)
                    {
                        // Collects every declared overload of this name; the count decides the
                        // outcome below.
                        Method[] methods = findMethods(targetClass, this.methodName);

                        if (methods.length <= 0)
                        {
                            return null;
                        }

                        // Without parameter types, more than one match is ambiguous
                        if (methods.length > 1)
                        {
                            return null;
                        }

                        this.method = methods[0];
                    }
                    else
                    {
                        // The first declared method, in getDeclaredMethods order, that passes
                        // Reflector.matchParameterTypes is taken.
                        this.method = findMethod(targetClass, this.methodName, this.parameterTypes);
                    }

                    if (this.method == null)
                    {
                        return null;
                    }
                    else
                    {
                        // Lets private and protected methods be invoked through Reflector.
                        this.method.setAccessible(true);
                        return this.method;
                    }
                }
                catch (Throwable throwable)
                {
                    // Any reflection failure here, such as a SecurityException from setAccessible,
                    // is printed and treated as not found.
                    throwable.printStackTrace();
                    return null;
                }
            }
        }
    }

    public boolean exists()
    {
        // Both branches give the same answer; this one skips re-entering resolveMethod.
        if (this.resolved)
        {
            return this.method != null;
        }
        else
        {
            return this.resolveMethod() != null;
        }
    }

    public Class getReturnType()
    {
        Method method = this.resolveMethod();
        // Null when the method could not be resolved, so callers must check before using the type.
        return method == null ? null : method.getReturnType();
    }

    public void reset()
    {
        // Marks the method as resolved and absent, so later calls see it as missing instead of
        // searching again.
        this.resolved = true;
        this.method = null;
    }

    public Object invoke(Object ... params)
    {
        return Reflector.invokeObject(this, params);
    }

    public boolean invokeBoolean(Object ... params)
    {
        return Reflector.invokeBoolean(this, params);
    }

    public int invokeInt(Object ... params)
    {
        return Reflector.invokeInt(this, params);
    }

    public float invokeFloat(Object ... params)
    {
        return Reflector.invokeFloat(this, params);
    }

    public double invokeDouble(Object ... params)
    {
        return Reflector.invokeDouble(this, params);
    }

    public String invokeString(Object ... params)
    {
        return Reflector.invokeString(this, params);
    }

    public Object invokeWith(Object param)
    {
        return Reflector.invokeObject(this, param);
    }

    public boolean invokeBooleanWith(Object param)
    {
        return Reflector.invokeBoolean(this, param);
    }

    public int invokeIntWith(Object param)
    {
        return Reflector.invokeInt(this, param);
    }

    public float invokeFloatWith(Object param)
    {
        return Reflector.invokeFloat(this, param);
    }

    public double invokeDoubleWith(Object param)
    {
        return Reflector.invokeDouble(this, param);
    }

    public String invokeStringWith(Object param)
    {
        return Reflector.invokeString(this, param);
    }

    public void invokeVoid(Object ... params)
    {
        Reflector.invokeVoid(this, params);
    }

    /**
     * Linear scan of declared methods; null when none matches both name and parameter types.
     */
    public static Method findMethod(Class cls, String methodName, Class[] paramTypes)
    {
        Method[] methods = cls.getDeclaredMethods();

        for (int i = 0; i < methods.length; ++i)
        {
            Method method = methods[i];

            if (method.getName().equals(methodName))
            {
                Class[] methodParamTypes = method.getParameterTypes();

                if (Reflector.matchParameterTypes(paramTypes, methodParamTypes))
                {
                    return method;
                }
            }
        }

        return null;
    }

    /**
     * Returns an empty array, not null, when no method has the name; order follows
     * getDeclaredMethods.
     */
    public static Method[] findMethods(Class cls, String methodName)
    {
        List list = new ArrayList();
        Method[] methods = cls.getDeclaredMethods();

        for (int i = 0; i < methods.length; ++i)
        {
            Method method = methods[i];

            if (method.getName().equals(methodName))
            {
                list.add(method);
            }
        }

        return (Method[])list.toArray(new Method[list.size()]);
    }

    @Override
    public void resolve()
    {
        this.resolveMethod();
    }
}

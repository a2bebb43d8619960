package net.elravan.reflect;

import java.lang.reflect.Field;

/**
 * Finds a field declared on the class by its name; a missing class or field gives null.
 */
public class NamedFieldLocator implements FieldLocator
{
    private ReflectorClass reflectorClass = null;
    private String targetFieldName = null;

    public NamedFieldLocator(ReflectorClass reflectorClass, String targetFieldName)
    {
        this.reflectorClass = reflectorClass;
        this.targetFieldName = targetFieldName;
    }

    @Override
    public Field getField()
    {
        Class cls = this.reflectorClass.getTargetClass();

        if (cls == null)
        {
            return null;
        }

        try
        {
            // Searches only fields declared on this class; an inherited field is not found and
            // gives null.
            return cls.getDeclaredField(this.targetFieldName);
        }
        catch (NoSuchFieldException e)
        {
            return null;
        }
    }
}

package net.elravan.reflect;

import java.lang.reflect.Field;

/**
 * Finds the index-th field declared on the class whose type is exactly the given type; a missing
 * class or too few such fields give null.
 */
public class IndexedFieldLocator implements FieldLocator
{
    private ReflectorClass reflectorClass = null;
    private Class targetFieldType = null;
    private int targetFieldIndex;

    public IndexedFieldLocator(ReflectorClass reflectorClass, Class targetFieldType, int targetFieldIndex)
    {
        this.reflectorClass = reflectorClass;
        this.targetFieldType = targetFieldType;
        this.targetFieldIndex = targetFieldIndex;
    }

    @Override
    public Field getField()
    {
        Class cls = this.reflectorClass.getTargetClass();

        if (cls == null)
        {
            return null;
        }

        int index = 0;

        // Counting follows getDeclaredFields order, which the JVM does not fix. Only fields whose
        // type equals the target exactly count, not subtypes.
        for (Field field : cls.getDeclaredFields())
        {
            // index counts matching fields only, so target index 2 returns the third field of that
            // type.
            if (field.getType() == this.targetFieldType && index++ == this.targetFieldIndex)
            {
                return field;
            }
        }

        return null;
    }
}

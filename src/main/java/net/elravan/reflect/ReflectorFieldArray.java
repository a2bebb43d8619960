/*
 * Groups several fields of one type on a class, entry i being position i among fields of that type
 * via IndexedFieldLocator. Wrappers are created only when the class exists and the type is
 * non-null; otherwise the array stays null and every lookup reports absence.
 */
package net.elravan.reflect;

public class ReflectorFieldArray
{
    private ReflectorClass reflectorClass;
    private Class fieldType;
    private int fieldCount;
    private ReflectorField[] fields;

    public ReflectorFieldArray(ReflectorClass reflectorClass, Class fieldType, int fieldCount)
    {
        this.reflectorClass = reflectorClass;
        this.fieldType = fieldType;
        this.fieldCount = fieldCount;

        // Calling exists() forces the class to load now, even before ReflectorResolver.resolveAll.
        if (reflectorClass.exists() && fieldType != null)
        {
            this.fields = new ReflectorField[fieldCount];

            for (int i = 0; i < this.fields.length; ++i)
            {
                this.fields[i] = new ReflectorField(reflectorClass, fieldType, i);
            }
        }
    }

    public ReflectorClass getReflectorClass()
    {
        return this.reflectorClass;
    }

    public Class getFieldType()
    {
        return this.fieldType;
    }

    public int getFieldCount()
    {
        return this.fieldCount;
    }

    public ReflectorField getField(int index)
    {
        // Out-of-range or absent entries give null; for example index 3 with a count of 3 is
        // rejected.
        return this.fields != null && index >= 0 && index < this.fields.length ? this.fields[index] : null;
    }

    public Object getValue(Object obj, int index)
    {
        return Reflector.getFieldValue(obj, this, index);
    }

    public void setValue(Object obj, int index, Object val)
    {
        Reflector.setFieldValue(obj, this, index, val);
    }

    public boolean exists()
    {
        if (this.fields == null)
        {
            return false;
        }
        else
        {
            // All-or-nothing: asking for three but finding two makes the group missing; a count of
            // 0 yields true.
            for (int i = 0; i < this.fields.length; ++i)
            {
                ReflectorField reflectorField = this.fields[i];

                if (!reflectorField.exists())
                {
                    return false;
                }
            }

            return true;
        }
    }
}

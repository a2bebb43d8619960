/*
 * Wraps a field chosen by name, by type and position, or given directly, delegating the search to
 * a FieldLocator and caching the result after the first lookup. Each instance registers with
 * ReflectorResolver, and value access goes through Reflector with a null target for static fields.
 */
package net.elravan.reflect;

import java.lang.reflect.Field;

public class ReflectorField implements Resolvable
{
    private FieldLocator locator = null;
    private boolean resolved = false;
    private Field field = null;

    public ReflectorField(ReflectorClass reflectorClass, String targetFieldName)
    {
        this(new NamedFieldLocator(reflectorClass, targetFieldName));
    }

    public ReflectorField(ReflectorClass reflectorClass, Class targetFieldType)
    {
        // Shortcut for the first field of that type, position 0.
        this(reflectorClass, targetFieldType, 0);
    }

    public ReflectorField(ReflectorClass reflectorClass, Class targetFieldType, int targetFieldIndex)
    {
        this(new IndexedFieldLocator(reflectorClass, targetFieldType, targetFieldIndex));
    }

    public ReflectorField(Field field)
    {
        this(new DirectFieldLocator(field));
    }

    public ReflectorField(FieldLocator fieldLocator)
    {
        this.locator = fieldLocator;
        ReflectorResolver.register(this);
    }

    public Field resolveField()
    {
        if (this.resolved)
        {
            return this.field;
        }
        else
        {
            // Flagged resolved first, so a null result is cached and the locator is not asked
            // again.
            this.resolved = true;
            this.field = this.locator.getField();

            if (this.field != null)
            {
                // Lets private or otherwise inaccessible fields be read and written through the
                // cached Field.
                this.field.setAccessible(true);
            }

            return this.field;
        }
    }

    public Object getValue()
    {
        return Reflector.getFieldValue(null, this);
    }

    public Object getValueFrom(Object obj)
    {
        return Reflector.getFieldValue(obj, this);
    }

    public void setValue(Object value)
    {
        Reflector.setFieldValue(null, this, value);
    }

    public void setValueOn(Object obj, Object value)
    {
        Reflector.setFieldValue(obj, this, value);
    }

    public boolean exists()
    {
        return this.resolveField() != null;
    }

    @Override
    public void resolve()
    {
        this.resolveField();
    }
}

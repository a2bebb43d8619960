/*
 * Wraps an already known Field so it can be handed out through the FieldLocator interface.
 */
package net.elravan.reflect;

import java.lang.reflect.Field;

public class DirectFieldLocator implements FieldLocator
{
    private Field field = null;

    public DirectFieldLocator(Field field)
    {
        this.field = field;
    }

    @Override
    public Field getField()
    {
        return this.field;
    }
}

/*
 * Supplies the Field a ReflectorField wraps; ReflectorField treats null as missing.
 */
package net.elravan.reflect;

import java.lang.reflect.Field;

public interface FieldLocator
{
    Field getField();
}

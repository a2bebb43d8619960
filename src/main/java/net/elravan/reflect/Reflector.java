/*
 * Each handle names a game renderer class and the ModelRenderer field type; the array handles add
 * a count, 4 for the conduit and 3 for the banner and chest renderers. getFieldValue and
 * setFieldValue resolve a handle on every call, and every invoke helper goes through invokeObject
 * and narrows its result to one type.
 */
package net.elravan.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.tileentity.BannerTileEntityRenderer;
import net.minecraft.client.renderer.tileentity.BellTileEntityRenderer;
import net.minecraft.client.renderer.tileentity.ChestTileEntityRenderer;
import net.minecraft.client.renderer.tileentity.ConduitTileEntityRenderer;

/**
 * The game's fields reached by reflection, and the static helpers the reflector handles go
 * through. A missing field or method, or a failed access, gives null, false or 0 instead of an
 * exception; a null target means a static member.
 */
public class Reflector
{
    public static ReflectorField TileEntityBellRenderer_modelRenderer = new ReflectorField(new ReflectorClass(BellTileEntityRenderer.class), ModelRenderer.class);
    public static ReflectorFieldArray TileEntityConduitRenderer_modelRenderers = new ReflectorFieldArray(new ReflectorClass(ConduitTileEntityRenderer.class), ModelRenderer.class, 4);
    public static ReflectorFieldArray TileEntityBannerRenderer_modelRenderers = new ReflectorFieldArray(new ReflectorClass(BannerTileEntityRenderer.class), ModelRenderer.class, 3);
    public static ReflectorFieldArray TileEntityChestRenderer_modelRenderers = new ReflectorFieldArray(new ReflectorClass(ChestTileEntityRenderer.class), ModelRenderer.class, 3);

    /**
     * Resolves the field, then reads it from obj; a printed failure and a field holding null both
     * come back as null, so callers cannot tell them apart.
     */
    public static Object getFieldValue(Object obj, ReflectorField refField)
    {
        try
        {
            Field field = refField.resolveField();
            return field == null ? null : field.get(obj);
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
            return null;
        }
    }

    public static void setFieldValue(Object obj, ReflectorField refField, Object value)
    {
        try
        {
            Field field = refField.resolveField();

            if (field != null)
            {
                // field.set also rejects a value of the wrong type; that failure is printed and
                // the field left unchanged.
                field.set(obj, value);
            }
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }

    public static Object getFieldValue(Object obj, ReflectorFieldArray refFieldArr, int index)
    {
        // exists() is checked before asking for the index, so a missing array gives null whatever
        // the index.
        ReflectorField refField = refFieldArr.exists() ? refFieldArr.getField(index) : null;
        return refField == null ? null : getFieldValue(obj, refField);
    }

    public static void setFieldValue(Object obj, ReflectorFieldArray refFieldArr, int index, Object value)
    {
        ReflectorField refField = refFieldArr.exists() ? refFieldArr.getField(index) : null;

        if (refField != null)
        {
            setFieldValue(obj, refField, value);
        }
    }

    public static Object invokeObject(ReflectorMethod refMethod, Object... params)
    {
        try
        {
            Method method = refMethod.resolveMethod();
            // The receiver is always null, so only static methods can be invoked here; an
            // exception thrown by the method arrives wrapped in InvocationTargetException and is
            // printed.
            return method == null ? null : method.invoke(null, params);
        }
        catch (Throwable throwable)
        {
            throwable.printStackTrace();
            return null;
        }
    }

    public static boolean invokeBoolean(ReflectorMethod refMethod, Object... params)
    {
        // A null or non-Boolean result gives false.
        return invokeObject(refMethod, params) instanceof Boolean b && b;
    }

    public static int invokeInt(ReflectorMethod refMethod, Object... params)
    {
        // Only an Integer counts: a method returning the Long 5 gives 0, not 5.
        return invokeObject(refMethod, params) instanceof Integer i ? i : 0;
    }

    public static float invokeFloat(ReflectorMethod refMethod, Object... params)
    {
        // Likewise only a Float; a Double result gives 0.0F.
        return invokeObject(refMethod, params) instanceof Float f ? f : 0.0F;
    }

    public static double invokeDouble(ReflectorMethod refMethod, Object... params)
    {
        return invokeObject(refMethod, params) instanceof Double d ? d : 0.0D;
    }

    public static String invokeString(ReflectorMethod refMethod, Object... params)
    {
        return invokeObject(refMethod, params) instanceof String s ? s : null;
    }

    public static void invokeVoid(ReflectorMethod refMethod, Object... params)
    {
        // The result is dropped; failures are still printed.
        invokeObject(refMethod, params);
    }

    public static boolean matchParameterTypes(Class[] paramTypes, Class[] methodParamTypes)
    {
        // Types must match exactly and in order: {int.class} does not match {Integer.class}.
        return Arrays.equals(paramTypes, methodParamTypes);
    }
}

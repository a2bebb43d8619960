/*
 * Checks the reflection wrappers in two ways. Renderer part fields, single or as indexed arrays,
 * can be read from one renderer and written into another. ReflectorClass finds fields, methods and
 * constructors by name or by parameter types, on a nested class with private members. When the
 * class or member is missing, exists reports false, reads give null or 0, and writes do nothing
 * without throwing.
 */
package net.elravan.reflect;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.tileentity.BellTileEntityRenderer;
import net.minecraft.client.renderer.tileentity.ConduitTileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import org.junit.jupiter.api.Test;

class ReflectorTest {
    static class Target {
        /**
         * Starts at 3 and is set to 7 through the wrapper, so the read-back shows that the write
         * landed.
         */
        private static int counter = 3;
        private String name = "a";

        private static int twice(int v) {
            return v * 2;
        }
    }

    @Test
    void readsAndWritesRendererPartsFieldsAndStaticMembers() throws Exception {
        TileEntityRendererDispatcher dispatcher = TileEntityRendererDispatcher.instance;
        BellTileEntityRenderer bell = new BellTileEntityRenderer(dispatcher);
        BellTileEntityRenderer otherBell = new BellTileEntityRenderer(dispatcher);
        ReflectorField bellPart = Reflector.TileEntityBellRenderer_modelRenderer;
        Object part = bellPart.getValueFrom(bell);
        assertInstanceOf(ModelRenderer.class, part);
        // Copies the bell part from one renderer into another.
        bellPart.setValueOn(otherBell, part);
        assertSame(part, bellPart.getValueFrom(otherBell));

        ConduitTileEntityRenderer conduit = new ConduitTileEntityRenderer(dispatcher);
        ConduitTileEntityRenderer otherConduit = new ConduitTileEntityRenderer(dispatcher);
        ReflectorFieldArray parts = Reflector.TileEntityConduitRenderer_modelRenderers;
        assertTrue(parts.exists());
        // Indexes 0 and 3 hold different part objects, so the copy below can be told apart.
        assertNotSame(parts.getValue(conduit, 0), parts.getValue(conduit, 3));
        parts.setValue(otherConduit, 3, parts.getValue(conduit, 3));
        assertSame(parts.getValue(conduit, 3), parts.getValue(otherConduit, 3));
        assertTrue(Reflector.TileEntityBannerRenderer_modelRenderers.exists());
        assertTrue(Reflector.TileEntityChestRenderer_modelRenderers.exists());

        // Looked up by the class's binary name, which getName gives for the nested class.
        ReflectorClass target = new ReflectorClass(Target.class.getName());
        assertTrue(target.isInstance(new Target()));
        ReflectorField counter = target.getField("counter");
        // A static field takes no instance when it is written or read.
        counter.setValue(7);
        assertEquals(7, counter.getValue());
        ReflectorField name = new ReflectorField(Target.class.getDeclaredField("name"));
        Target t = new Target();
        name.setValueOn(t, "b");
        // Private fields of a nested class can be read directly from the enclosing class.
        assertEquals("b", t.name);
        // Found by name alone and invoked statically: 5 * 2 = 10.
        assertEquals(10, target.getMethod("twice").invokeInt(5));
        assertEquals(int.class, target.getMethod("twice", new Class[] {int.class}).getReturnType());
        // The implicit no-argument constructor is found.
        assertTrue(target.getConstructor(new Class[0]).exists());
    }

    @Test
    void missingClassesAndMembersGiveTheAbsentAnswer() {
        ReflectorClass missing = new ReflectorClass("net.minecraft.client.renderer.tileentity.NoSuchRenderer");
        assertFalse(missing.exists());
        assertFalse(missing.isInstance(new Object()));
        // An array of two ModelRenderer fields on a class that does not exist.
        ReflectorFieldArray parts = new ReflectorFieldArray(missing, ModelRenderer.class, 2);
        assertFalse(parts.exists());
        assertNull(parts.getValue(new Object(), 0));
        // Writing through a missing field array is ignored and does not throw.
        parts.setValue(new Object(), 0, null);

        ReflectorClass target = new ReflectorClass(Target.class);
        assertFalse(target.getField("nothing").exists());
        assertNull(target.getField("nothing").getValue());
        // Target has no field of type ModelRenderer, so the read gives null.
        assertNull(new ReflectorField(target, ModelRenderer.class).getValueFrom(new Target()));
        assertFalse(missing.getMethod("twice").exists());
        // A missing method called through invokeInt gives 0.
        assertEquals(0, missing.getMethod("twice").invokeInt(5));
        // No twice takes a long, so invoke gives null.
        assertNull(target.getMethod("twice", new Class[] {long.class}).invoke(5L));
        // Target has no constructor taking a String.
        assertFalse(target.getConstructor(new Class[] {String.class}).exists());
    }
}

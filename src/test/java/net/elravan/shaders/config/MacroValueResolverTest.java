/*
 * Tests how MacroValueResolver turns a name into an expression from its macro map. Names starting
 * with defined_ become boolean checks for a key. Other names become floats, found by following the
 * map from name to value until a number is reached.
 */
package net.elravan.shaders.config;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;
import java.util.Map;

import net.elravan.expr.BooleanExpression;
import net.elravan.expr.FloatExpression;
import org.junit.jupiter.api.Test;

class MacroValueResolverTest {
    @Test
    void resolvesDefinedNamesAndAliasChains() {
        // The map holds a two-step alias, QUALITY to LEVEL to 3, plus a self alias, FLAG with no
        // value, and the two-way cycle between A and B.
        MacroValueResolver resolver = new MacroValueResolver(Map.of("QUALITY", "LEVEL", "LEVEL", "3", "SELF", "SELF", "FLAG", "", "A", "B", "B", "A"));
        // defined_ only checks that the key is present, so FLAG counts as defined even with no
        // value.
        assertTrue(((BooleanExpression)resolver.resolve("defined_FLAG")).evaluate());
        assertFalse(((BooleanExpression)resolver.resolve("defined_OTHER")).evaluate());
        assertEquals(3.0F, ((FloatExpression)resolver.resolve("QUALITY")).evaluate());
        // A numeric literal resolves to its own value.
        assertEquals(5.0F, ((FloatExpression)resolver.resolve("5")).evaluate());
        // a self alias or an unknown value warns and counts as 0
        assertEquals(0.0F, ((FloatExpression)resolver.resolve("SELF")).evaluate());
        assertEquals(0.0F, ((FloatExpression)resolver.resolve("OTHER")).evaluate());
        // so does an alias cycle, which ends instead of looping
        assertEquals(0.0F, assertTimeoutPreemptively(Duration.ofSeconds(5), () -> ((FloatExpression)resolver.resolve("A")).evaluate()));
    }
}

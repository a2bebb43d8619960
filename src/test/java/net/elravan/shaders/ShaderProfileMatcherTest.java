/*
 * Tests that ShaderProfileMatcher.findProfile returns the first profile whose values agree with
 * the given options and returns null when none agrees.
 */
package net.elravan.shaders;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import net.elravan.shaders.config.ShaderPackOption;
import net.elravan.shaders.config.ShaderProfile;
import org.junit.jupiter.api.Test;

class ShaderProfileMatcherTest {
    /**
     * value is the option's current setting and def its default; the flag passed to findProfile
     * picks which of the two is compared.
     */
    private static ShaderPackOption option(String name, String value, String def) {
        return new ShaderPackOption(name, null, value, new String[] {"0", "1", "2"}, def, null) {
        };
    }

    @Test
    void findsTheFirstProfileWhoseValuesAllAgree() {
        ShaderPackOption[] ops = {option("SHADOWS", "2", "1"), option("WAVES", "0", "1")};
        ShaderProfile low = new ShaderProfile(Map.of("SHADOWS", "1", "WAVES", "1"));
        ShaderProfile high = new ShaderProfile(Map.of("SHADOWS", "2", "WAVES", "0", "UNKNOWN", "5"));
        ShaderProfile[] profiles = {null, low, high};
        // With false, the current values 2 and 0 are compared, so high matches; its UNKNOWN entry
        // names no option, and the null slot ahead of it does not stop the search.
        assertSame(high, ShaderProfileMatcher.findProfile(profiles, ops, false));
        // With true, the defaults 1 and 1 are compared, and low is the first profile to match
        // them.
        assertSame(low, ShaderProfileMatcher.findProfile(profiles, ops, true));
        assertNull(ShaderProfileMatcher.findProfile(new ShaderProfile[] {low}, ops, false));
        assertNull(ShaderProfileMatcher.findOption("UNKNOWN", ops));
    }
}

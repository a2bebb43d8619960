/*
 * Finds which shader profile, if any, agrees with a set of options. findProfile checks profiles in
 * array order and returns the first that matchesProfile accepts. matchesProfile looks up each
 * option the profile names with findOption and compares values with Config.equals. The def flag
 * picks whether each option's default or current value is compared.
 */
package net.elravan.shaders;

import net.elravan.Config;
import net.elravan.shaders.config.ShaderPackOption;
import net.elravan.shaders.config.ShaderProfile;

public class ShaderProfileMatcher {

    /**
     * Linear scan that returns the first option with an equal name, or null when ops is null or
     * nothing matches.
     */
    public static ShaderPackOption findOption(String name, ShaderPackOption[] ops) {
        if (ops == null) {
            return null;
        } else {
            for (int i = 0; i < ops.length; ++i) {
                ShaderPackOption op = ops[i];

                if (op.getName()
                        .equals(name)) {
                    return op;
                }
            }

            return null;
        }
    }

    public static ShaderProfile findProfile(ShaderProfile[] profs, ShaderPackOption[] ops, boolean def) {
        if (profs == null) {
            return null;
        } else {
            for (int i = 0; i < profs.length; ++i) {
                ShaderProfile prof = profs[i];

                if (matchesProfile(prof, ops, def)) {
                    return prof;
                }
            }

            return null;
        }
    }

    public static boolean matchesProfile(ShaderProfile prof, ShaderPackOption[] ops, boolean def) {
        if (prof == null) {
            return false;
        } else if (ops == null) {
            return false;
        } else {
            String[] ns = prof.getOptions();

            for (int i = 0; i < ns.length; ++i) {
                String name = ns[i];
                ShaderPackOption op = findOption(name, ops);

                // Names missing from ops are skipped rather than failing, so a profile naming only
                // unknown options, or none, matches.
                if (op != null) {
                    String v1 = def ? op.getValueDefault() : op.getValue();
                    String v2 = prof.getValue(name);

                    if (!Config.equals(v1, v2)) {
                        return false;
                    }
                }
            }

            return true;
        }
    }
}

/*
 * Turns names from a preprocessor condition into expression values using a map from macro names to
 * their values. A name with the defined_ prefix becomes a true or false function depending on
 * whether the rest of the name is a key in the map. Any other name is followed through the map as
 * an alias chain and parsed as an integer constant, giving zero with a warning if that fails.
 */
package net.elravan.shaders.config;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.elravan.Config;
import net.elravan.expr.BoolFunctionExpression;
import net.elravan.expr.ConstantFloatExpression;
import net.elravan.expr.Expression;
import net.elravan.expr.ExpressionResolver;
import net.elravan.expr.FunctionType;

public class MacroValueResolver implements ExpressionResolver {

	private Map<String, String> macroValues = null;

	public MacroValueResolver(Map<String, String> mapMacroValues) {
		this.macroValues = mapMacroValues;
	}

	@Override
	public Expression resolve(String name) {
		String prefixDefined = "defined_";

		if (name.startsWith(prefixDefined)) {
			String macroName = name.substring(prefixDefined.length());
			return this.macroValues.containsKey(macroName) ? new BoolFunctionExpression(FunctionType.TRUE, null)
					: new BoolFunctionExpression(FunctionType.FALSE, null);
		} else {
			// Follow macro aliases until a value that is not a macro name, or a name already
			// followed, is reached
			Set<String> followed = new HashSet<>();

			// The add returns false on a repeat, so a cycle such as A to B to A stops at A instead
			// of looping forever.
			while (this.macroValues.containsKey(name) && followed.add(name)) {
				String value = this.macroValues.get(name);

				if (value == null || value.equals(name)) {
					break;
				}

				name = value;
			}

			int val = Config.parseInt(name, Integer.MIN_VALUE);

			if (val == Integer.MIN_VALUE) {
				Config.warn("Unknown macro value: " + name);
				return new ConstantFloatExpression(0.0F);
			} else {
				return new ConstantFloatExpression(val);
			}
		}
	}
}

/*
 * Drives a fixed set of custom uniforms and the expressions they read. The constructor keeps every
 * expression that is Resettable, and update clears those caches before updating each uniform in
 * array order.
 */
package net.elravan.shaders.uniform;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.elravan.expr.Expression;
import net.elravan.expr.Resettable;

public class CustomUniforms {
	private CustomUniform[] uniforms;
	private Resettable[] cachedExpressions;

	public CustomUniforms(CustomUniform[] uniforms, Map<String, Expression> mapExpressions) {
		this.uniforms = uniforms;
		List<Resettable> list = new ArrayList<>();

		for (String s : mapExpressions.keySet()) {
			Expression expression = mapExpressions.get(s);

			if (expression instanceof Resettable) {
				Resettable resettable = (Resettable) expression;
				list.add(resettable);
			}
		}

		// Only map values count; one expression stored under two keys is kept, and reset, twice.
		// An empty map gives an empty array.
		this.cachedExpressions = list.toArray(new Resettable[list.size()]);
	}

	public void setProgram(int pr) {
		for (int i = 0; i < uniforms.length; i++) {
			CustomUniform customuniform = uniforms[i];
			customuniform.setProgram(pr);
		}
	}

	public void update() {
		// Resetting first keeps uniforms from reading results cached during the previous update.
		resetCachedExpressions();

		for (int i = 0; i < uniforms.length; i++) {
			CustomUniform customuniform = uniforms[i];
			customuniform.update();
		}
	}

	private void resetCachedExpressions() {
		for (int i = 0; i < cachedExpressions.length; i++) {
			Resettable resettable = cachedExpressions[i];
			resettable.reset();
		}
	}

	public void reset() {
		for (int i = 0; i < uniforms.length; i++) {
			CustomUniform customuniform = uniforms[i];
			customuniform.reset();
		}
	}
}

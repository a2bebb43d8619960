/*
 * Keeps one shared fader per numeric id, so repeated calls with the same id return a value eased
 * toward the latest input; getNextId hands out ids and clear drops every fader.
 */
package net.elravan.shaders.uniform;

import java.util.HashMap;
import java.util.Map;

import net.elravan.util.Counter;
import net.elravan.util.ValueFader;

public class UniformSmoothing {
	/**
	 * Faders are keyed by id and shared by every caller; all access goes through this map's
	 * lock.
	 */
	private static Map<Integer, ValueFader> smoothFloats = new HashMap<>();
	private static Counter counter = new Counter(1);

	public static float smooth(int id, float newValue, float speedIn, float speedOut) {
		ValueFader valuefader = null;

		synchronized (smoothFloats) {
			Integer key = Integer.valueOf(id);
			valuefader = smoothFloats.get(key);

			// A missing id gets a fader built from this call's value and speeds; later calls reuse
			// it, and after clear the next call builds a new one.
			if (valuefader == null) {
				valuefader = new ValueFader(newValue, speedIn, speedOut);
				smoothFloats.put(key, valuefader);
			}

			return valuefader.updateWithFade(newValue, speedIn, speedOut);
		}
	}

	public static int getNextId() {
		synchronized (counter) {
			return counter.nextValue();
		}
	}

	public static void clear() {
		synchronized (smoothFloats) {
			smoothFloats.clear();
		}
	}
}

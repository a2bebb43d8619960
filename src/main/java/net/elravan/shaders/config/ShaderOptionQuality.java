/*
 * Indexed shader option with four quality settings, default, fast, fancy and off; the is-checks
 * test the current index against positions 0 to 3 of VALUES.
 */
package net.elravan.shaders.config;

import net.elravan.Config;

public class ShaderOptionQuality extends ShaderOptionIndexed {

	public static final String[] VALUES = new String[] { "default", "fast", "fancy", "off" };
	public static final String[] VALUE_NAMES = new String[] { "Default", "Fast", "Fancy", "OFF" };

	public ShaderOptionQuality(String propertyName, String userName, int defaultValue) {
		super(propertyName, ShaderOptionQuality.VALUES, userName, ShaderOptionQuality.VALUE_NAMES, defaultValue);
	}

	public boolean isDefault() {
		return this.getValue() == 0;
	}

	public boolean isFast() {
		return this.getValue() == 1;
	}

	public boolean isFancy() {
		return this.getValue() == 2;
	}

	public boolean isOff() {
		return this.getValue() == 3;
	}

	@Override
	public boolean parseValue(String propVal) {
		// The word none is accepted as a synonym for off before the parent parses it, so both
		// spellings select index 3.
		if (Config.equals(propVal, "none")) {
			propVal = "off";
		}

		return super.parseValue(propVal);
	}
}

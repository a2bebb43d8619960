/*
 * Indexed shader option with three states, default, on and off, at positions 0 to 2 of VALUES; its
 * displayed text comes from Lang rather than the raw names.
 */
package net.elravan.shaders.config;

import net.elravan.Lang;

public class ShaderOptionTriState extends ShaderOptionIndexed {

	public static final String[] VALUES = new String[] { "default", "true", "false" };
	public static final String[] VALUE_NAMES = new String[] { "Default", "ON", "OFF" };

	public ShaderOptionTriState(String propertyName, String userName, int defaultValue) {
		super(propertyName, ShaderOptionTriState.VALUES, userName, ShaderOptionTriState.VALUE_NAMES, defaultValue);
	}

	@Override
	public String getValueText() {
		// The parent's text is used only for an index outside 0 to 2.
		return this.isDefault() ? Lang.getDefault() : this.isOn() ? Lang.getOn() : this.isOff() ? Lang.getOff() : super.getValueText();
	}

	public boolean isDefault() {
		return this.getValue() == 0;
	}

	public boolean isOn() {
		return this.getValue() == 1;
	}

	public boolean isOff() {
		return this.getValue() == 2;
	}
}

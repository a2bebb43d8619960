/*
 * Base for a named shader pack option: a current value chosen from a fixed list of allowed
 * strings, a default, a description and the paths that declare it. setValue rejects strings not in
 * the list, nextValue and previousValue cycle with wrap-around, and the slider methods map list
 * positions onto 0 to 1. Labels and comments are looked up by translation keys built from the
 * option name, with the raw text as fallback. Subclasses override the line-matching and
 * source-line hooks, which here match nothing and return null.
 */
package net.elravan.shaders.config;

import java.util.Arrays;
import java.util.List;

import net.elravan.Config;
import net.elravan.shaders.ShaderSettings;
import net.elravan.util.TextUtils;

public abstract class ShaderPackOption {

	private String name = null;
	private String description = null;
	private String value = null;
	private String[] values = null;
	private String valueDefault = null;
	private String[] paths = null;
	private boolean enabled = true;
	private boolean visible = true;

	public static final String COLOR_GREEN = "§a";
	public static final String COLOR_RED = "§c";
	public static final String COLOR_BLUE = "§9";

	public ShaderPackOption(String name, String description, String value, String[] values, String valueDefault, String path) {
		this.name = name;
		this.description = description;
		this.value = value;
		this.values = values;
		this.valueDefault = valueDefault;

		if (path != null) {
			this.paths = new String[] { path };
		}
	}

	public String getName() {
		return this.name;
	}

	public String getDescription() {
		return this.description;
	}

	public String getComment() {
		String desc = Config.stripColors(this.description);
		desc = TextUtils.removePrefix(desc, "//");
		// The key is option.<name>.comment; the description, without colour codes or a leading //,
		// is the fallback text.
		return ShaderSettings.translate("option." + this.getName() + ".comment", desc);
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getValue() {
		return this.value;
	}

	public boolean setValue(String value) {
		int ind = indexOf(value, this.values);

		if (ind < 0) {
			return false;
		} else {
			this.value = value;
			return true;
		}
	}

	public String getValueDefault() {
		return this.valueDefault;
	}

	public void resetValue() {
		this.value = this.valueDefault;
	}

	public void nextValue() {
		int ind = indexOf(this.value, this.values);

		if (ind >= 0) {
			// With three values at index 2, (2 + 1) % 3 = 0, so stepping past the last value wraps
			// to the first; a current value not in the list is left unchanged.
			ind = (ind + 1) % this.values.length;
			this.value = this.values[ind];
		}
	}

	public void previousValue() {
		int ind = indexOf(this.value, this.values);

		if (ind >= 0) {
			// Adding the length before the modulo keeps the index non-negative: from index 0 of
			// three, (0 - 1 + 3) % 3 = 2.
			ind = (ind - 1 + this.values.length) % this.values.length;
			this.value = this.values[ind];
		}
	}

	private static int indexOf(String val, String[] arr) {
		for (int i = 0; i < arr.length; ++i) {
			String s = arr[i];

			if (s.equals(val)) {
				return i;
			}
		}

		return -1;
	}

	public String[] getPaths() {
		return this.paths;
	}

	public void addPaths(String[] newPaths) {
		// An option made with no path starts from no paths.
		if (this.paths == null) {
			this.paths = new String[0];
		}

		List<String> list = Arrays.asList(this.paths);

		for (int i = 0; i < newPaths.length; ++i) {
			String name = newPaths[i];

			if (!list.contains(name)) {
				this.paths = (String[]) Config.addElement(this.paths, name);
			}
		}
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isChanged() {
		return !Config.equals(this.value, this.valueDefault);
	}

	public boolean isVisible() {
		return this.visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isValidValue(String val) {
		return indexOf(val, this.values) >= 0;
	}

	public String getLabel() {
		return ShaderSettings.translate("option." + this.name, this.name);
	}

	public String getValueLabel(String val) {
		return ShaderSettings.translate("value." + this.name + "." + val, val);
	}

	public String getValueTooltip(String val) {
		return "";
	}

	public boolean matchesLine(String line) {
		return false;
	}

	public boolean isDynamic() {
		return false;
	}

	public boolean matchesShaderLine(String line) {
		return false;
	}

	public String getSourceLine() {
		return null;
	}

	public String[] getValues() {
		return this.values.clone();
	}

	public float getSliderValue() {
		if (this.values.length <= 1) {
			return 0.0F;
		} else {
			int ind = indexOf(this.value, this.values);
			// With five values and the current one at index 2, 2 / 4 = 0.5; an unknown current
			// value gives 0.
			return ind < 0 ? 0.0F : (1.0F * ind) / (this.values.length - 1.0F);
		}
	}

	public void setSliderValue(float val) {
		if (this.values.length > 1) {
			val = Config.clamp(val, 0.0F, 1.0F);
			// The clamped fraction is scaled and rounded to the nearest index: with five values,
			// 0.6 × 4 = 2.4 becomes index 2, so the result stays inside the list.
			int ind = Math.round(val * (this.values.length - 1.0F));
			this.value = this.values[ind];
		}
	}

	@Override
	public String toString() {
		return this.name + ", value: " + this.value + ", valueDefault: " + this.valueDefault + ", paths: " + Config.arrayToString(this.paths);
	}
}

/*
 * Holds a scale factor and an X and Y offset that are set once in the constructor and have no
 * setters; toString prints them comma-separated in that order.
 */
package net.elravan.shaders.config;

public class ScaleOffset {

	private float scale = 1f;
	private float offsetX = 0f;
	private float offsetY = 0f;

	public ScaleOffset(float scale, float offsetX, float offsetY) {
		this.scale = scale;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public float getScale() {
		return this.scale;
	}

	public float getOffsetX() {
		return this.offsetX;
	}

	public float getOffsetY() {
		return this.offsetY;
	}

	@Override
	public String toString() {
		return this.scale + ", " + this.offsetX + ", " + this.offsetY;
	}
}

/*
 * Empty subclass of Widget that adds no members, so it differs from Widget only by type.
 */
package app.render.shader.impl;

import app.render.blur.Widget;

public class Vertex extends Widget {
}

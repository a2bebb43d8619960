/*
 * An empty Widget subclass that adds no members of its own.
 */
package app.render.shader.impl;

import app.render.blur.Widget;

public class GenericWidget extends Widget {
}

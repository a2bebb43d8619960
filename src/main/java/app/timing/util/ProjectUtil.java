/*
 * Forwards object coordinates, model and projection matrices and viewport to Glu.gluProject,
 * returning its flag; window coordinates go into win_pos.
 */
package app.timing.util;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public class ProjectUtil {
public static boolean project(float objx, float objy, float objz, FloatBuffer modelMatrix, FloatBuffer projMatrix, IntBuffer viewport, FloatBuffer win_pos) {
	return Glu.gluProject(objx,objy,objz,modelMatrix,projMatrix,viewport,win_pos);
}
}

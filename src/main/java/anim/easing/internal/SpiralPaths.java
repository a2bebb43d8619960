package anim.easing.internal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.vector.Vector3d;

import org.joml.Vector4d;

/**
 * Utility functions that generate lists of coordinates forming a helix shape.
 *
 * The height and radius of the helix are given as parameters. The generated vectors represent
 * the coordinates of points along the helix.
 *
 * This class cannot be subclassed, and its constructor is private to prevent instantiation.
 */
public final class SpiralPaths {

    /**
     * Generates points along a helix around the given position, with the starting angle
     * offset by a float value read from the local player.
     *
     * @param pos    The base position of the helix.
     * @param height The height of the helix.
     * @param radius The radius of the helix.
     * @return A list of vectors representing points on the helix.
     */
    public static List<Vector3d> createRotatingHelix(final Vector3d pos, final float height, final float radius) {
        final List<Vector3d> vectors = new ArrayList<>();

        final float increment = 1.0F;
        float y = (float) pos.getY();

        // The start angle is offset by this value, so the helix turns with it. Each call reads it
        // again.
        float yaw = Minecraft.getInstance().player.rotationYaw;
        // Gives 360 points at an increment of 1, starting at the offset angle and ending just
        // before offset + 360.
        for (float i = 0.0F + yaw; i < 360.0F + yaw; i += increment) {
            // This is not a degree-to-radian conversion. Across the 360-unit sweep, c covers 10
            // radians, about 1.6 turns. For example, i = 180 gives c = 5.
            final float c = i / 180.0F * 5.0F;
            final float x = (float) (pos.getX() + Math.cos(c) * radius);
            final float z = (float) (pos.getZ() + Math.sin(c) * radius);
            vectors.add(new Vector3d(x, y, z));

            /* Increment our y component */
            y += height / 360.0F;
        }

        // The last point sits at pos.y + 359 * height / 360, just short of the full height.
        return vectors;
    }

    /**
     * Generates a list of 3D points forming a helix pattern.
     *
     * <p>This method calculates points along a helix using the provided parameters, such as position, height, and radius.
     * The resulting points are represented as 4D vectors, where each vector consists of (x, y, z, angle).</p>
     *
     * @param pos    The base position of the helix.
     * @param height The height of the helix.
     * @param radius The radius of the helix.
     * @return A list of 4D vectors representing points on the helix, each containing (x, y, z, angle).
     */
    public static List<Vector4d> createHelixVectors(final Vector3d pos, final float height, final float radius) {
        final List<Vector4d> vectors = new ArrayList<>();
        final float increment = 1.0F; /* The smaller the number, the more points are generated */
        float y = (float) pos.getY();

        // With the increment of 1 this gives exactly 360 points, with i running from 0 to 359.
        for (float i = 0.0F; i < 360.0F; i += increment) {
            // c covers 12 radians, about 1.9 turns, one more radian per 180 units than the
            // rotating variant.
            final float c = i / 180.0F * 6.0F;
            final float x = (float) (pos.getX() + Math.cos(c) * radius);
            final float z = (float) (pos.getZ() + Math.sin(c) * radius);

            // The w component stores the loop counter i, not the radian angle c.
            vectors.add(new Vector4d(x, y, z, i));

            /* Increment our y component */
            y += height / 360.0F;
        }

        return vectors;
    }

    private SpiralPaths() {
        /* Prevent accidental instantiation */
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

}

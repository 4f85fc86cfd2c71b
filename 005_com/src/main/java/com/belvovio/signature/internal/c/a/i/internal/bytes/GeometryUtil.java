/*
 * Numeric helpers for rounding up to a multiple of four, the Euclidean distance between two
 * points, and converting between degrees and radians.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.environment.MathUtils;

public class GeometryUtil {
    /**
     * Example: 5 has remainder 1 and becomes 8, while 8 stays 8. A negative value gives a negative
     * remainder, so -5 becomes -5 + (4 - (-1)) = 0.
     */
    public static long alignUp4(long value) {
        long remainder = value % 4;
        return remainder == 0 ? value : value + (4 - remainder);
    }

    public static double distance(PointF first, PointF second) {
        return MathUtils.sqrt(MathUtils.pow(first.getX() - second.getX(), 2.0d) + MathUtils.pow(first.getY() - second.getY(), 2.0d));
    }

    public static double toRadians(double degrees) {
        // Multiplies by pi/180, so 180 degrees gives pi.
        return degrees * 0.017453292519943295d;
    }

    public static double toDegrees(double radians) {
        return radians * 57.29577951308232d;
    }
}

/*
 * Converts angles by multiplying by pi/180 or by 180/pi, so 180 degrees becomes about 3.14159
 * radians.
 */
package com.belvovio.signature.internal.c.a.s.i.common;

public class AngleUtils {
    public static double toRadians(double degrees) {
        return ((degrees) * 0.017453292519943295);
    }
    public static double toDegrees(double radians) {
        return ((radians) * 57.29577951308232);
    }
}

/*
 * Converts angles between degrees and radians by multiplying by π/180 (about 0.01745) or its
 * inverse 180/π (about 57.296), with no range reduction, so 720 degrees becomes 4π radians.
 */
package com.belvovio.signature.internal.support.foundation;

public class AngleConverter
{
    public static double degreesToRadians(final double degrees) {
        return 0.017453292519943295 * degrees;
    }
    
    public static double radiansToDegrees(final double radians) {
        return 57.29577951308232 * radians;
    }
}

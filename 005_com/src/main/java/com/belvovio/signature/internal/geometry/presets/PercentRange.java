/*
 * Reports whether a value lies within 0 to 100 inclusive; NaN also passes.
 */
package com.belvovio.signature.internal.geometry.presets;

final class PercentRange {

    public static boolean isInRange(double value) {
        if (value < 0.0) {
            return false;
        } else if (value > 100.0) {
            return false;
        }
        return true;
    }

}

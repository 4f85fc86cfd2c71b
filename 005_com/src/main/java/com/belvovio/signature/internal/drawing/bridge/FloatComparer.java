/*
 * Compares floats within a tolerance and treats two NaN values as equal, where plain == would say
 * they differ.
 */
package com.belvovio.signature.internal.drawing.bridge;

public final class FloatComparer
{
    /**
     * Uses a fixed tolerance of 1E-06: 1.0f and 1.0000005f match, while 1.0f and 1.00001f do not.
     */
    public static boolean nearlyEquals(float x, float y)
    {
        if (Float.isNaN(x) && Float.isNaN(y))
        {
            return true;
        }
        if (Math.abs(x - y) < 1E-06F)
        {
            return true;
        }
        return false;
    }

    /**
     * The test is strict, so a difference exactly equal to epsilon is not a match.
     */
    public static boolean nearlyEquals(float x, float y, float epsilon)
    {
        if (Float.isNaN(x) && Float.isNaN(y))
        {
            return true;
        }
        if (Math.abs(x - y) < epsilon)
        {
            return true;
        }
        return false;
    }
}

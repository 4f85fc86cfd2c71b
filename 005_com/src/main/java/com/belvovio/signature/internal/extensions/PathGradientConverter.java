/*
 * Converts a ColorBlend into a GradientBlend, converting its colors through ColorArrayConverter
 * and copying its positions.
 */
package com.belvovio.signature.internal.extensions;

import com.belvovio.signature.internal.drawing.ColorBlend;
import com.belvovio.signature.internal.core.api.imaging.internal.drawing2d.GradientBlend;

public class PathGradientConverter
{
    public static GradientBlend createPathGradient(ColorBlend blend)
    {
        GradientBlend result = new GradientBlend();
        result.setColors(ColorArrayConverter.convertColors(blend.getColors()));
        // Positions go into a fresh array of equal length, so the result never shares the array
        // returned by getPositions; blend and its positions must be non-null.
        float[] positions = new float[blend.getPositions().length];
        System.arraycopy(blend.getPositions(), 0, positions, 0, blend.getPositions().length);
        result.setPositions(positions);
        return result;
    }
}

/*
 * Converts PointF values to BezierPoint values, either one at a time or as an array, keeping each
 * X and Y.
 */
package com.belvovio.signature.internal.drawing.bridge;

import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.drawing.internal.imaging.BezierPoint;

public class PointConverter
{
    public static BezierPoint[] convertAll(PointF[] array)
    {
        BezierPoint[] result = null;
        // A null array gives null and an empty array gives an empty one; element order is kept.
        if (array != null)
        {
            result = new BezierPoint[array.length];
            for (int index = 0; index < array.length; index++)
            {
                result[index] = convert(array[index]);
            }
        }
        return result;
    }

    public static BezierPoint convert(PointF pt)
    {
        return new BezierPoint(pt.getX(), pt.getY());
    }
}

/*
 * Converts arrays of BorderSource2 or IFormattable points into PointF arrays, optionally turning
 * relative coordinates into positioned ones and closing the figure. toPoints checks the wrapped
 * array's element type and sends the whole array to toPointsFromInt or toPointsFromFloat. Those
 * two share the same range checks and the same offset and closing steps, and differ only in the
 * source type they read.
 */
package com.belvovio.signature.internal.components.graphics.core.imaging.converters;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.components.graphics.core.imaging.Numbers.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.components.graphics.core.imaging.Numbers.InvalidOperationException2;
import com.belvovio.signature.internal.components.graphics.core.imaging.drawing.PointF;
import com.belvovio.signature.internal.components.graphics.core.imaging.geometry.BorderSource2;
import com.belvovio.signature.internal.components.graphics.core.imaging.geometry.IFormattable;
import com.belvovio.signature.internal.components.graphics.core.imaging.runtime.IntBits;

public class PointConverter {

    /**
     * Copies one point's X and Y into a new PointF.
     */
    public static PointF toPoint(IFormattable point) {
        return new PointF(point.getX(), point.getY());
    }

    /**
     * BorderSource2[] is tried before IFormattable[]. safeCast yields null on a mismatch, so the
     * call falls through to the next check and finally to InvalidOperationException2. The whole
     * array is converted, from index 0 over its full length.
     */
    public static PointF[] toPoints(SystemArray points, boolean relative, boolean closed) {
        BorderSource2[] shortPoints = IntBits.safeCast(SystemArray.unwrap(points), BorderSource2[].class);
        if (shortPoints != null) {
            return toPointsFromInt(shortPoints, 0, points.getLength(), relative, closed);
        }
        IFormattable[] singlePoints = IntBits.safeCast(SystemArray.unwrap(points), IFormattable[].class);
        if (singlePoints != null) {
            return toPointsFromFloat(singlePoints, 0, points.getLength(), relative, closed);
        }
        throw new InvalidOperationException2(StringUtils.format("Support only {0} or {1} arrays.", new Object[]{IntBits.typeOf(
                BorderSource2.class).getName(), IntBits.typeOf(IFormattable.class).getName()}), "pointsArray");
    }

    /**
     * Builds count points from points[start] through points[start + count - 1], plus one extra
     * trailing slot when closed is true.
     */
    public static PointF[] toPointsFromInt(BorderSource2[] points, int start, int count, boolean relative, boolean closed) {
        // start must index an existing element, so an empty source array always throws here, even
        // with count 0.
        if (start < 0 || start > points.length - 1) {
            throw new ArgumentOutOfRangeException2("offset");
        }
        // Rejects a range that runs past the end; for example, length 5 with start 3 and count 3
        // gives 6 > 5.
        if (start + count > points.length) {
            throw new ArgumentOutOfRangeException2("count");
        }
        PointF[] result = (PointF[]) ((PointF[]) SystemArray.unwrap(SystemArray.newArray(IntBits.typeOf(PointF.class),
                count + (closed ? 1 : 0))));
        // Each output is the current source point plus the previous raw source point, not a
        // running sum. Sources (1,1), (2,3), (4,4) give (1,1), (3,4), (6,7), and the first point
        // gets 0 added.
        if (relative) {
            // each point is offset by the previous source point
            float prevX = 0.0f;
            float prevY = 0.0f;
            for (int i = 0; i < count; i++) {
                result[i] = new PointF(points[i + start].getX() + prevX, points[i + start].getY() + prevY);
                prevX = points[i + start].getX();
                prevY = points[i + start].getY();
            }
        } else {
            for (int i2 = 0; i2 < count; i2++) {
                result[i2] = new PointF(points[i2 + start].getX(), points[i2 + start].getY());
            }
        }
        // The extra slot repeats the first point so the figure ends where it starts; copyTo fills
        // the last slot from result[0].
        if (closed) {
            result[0].copyTo(result[result.length - 1]);
        }
        return result;
    }

    /**
     * Same contract and steps as toPointsFromInt, applied to IFormattable sources.
     */
    public static PointF[] toPointsFromFloat(IFormattable[] points, int start, int count, boolean relative, boolean closed) {
        if (start < 0 || start > points.length - 1) {
            throw new ArgumentOutOfRangeException2("offset");
        }
        if (start + count > points.length) {
            throw new ArgumentOutOfRangeException2("count");
        }
        PointF[] result = (PointF[]) ((PointF[]) SystemArray.unwrap(SystemArray.newArray(IntBits.typeOf(PointF.class),
                count + (closed ? 1 : 0))));
        if (relative) {
            // each point is offset by the previous source point
            float prevX = 0.0f;
            float prevY = 0.0f;
            for (int i = 0; i < count; i++) {
                result[i] = new PointF(points[i + start].getX() + prevX, points[i + start].getY() + prevY);
                prevX = points[i + start].getX();
                prevY = points[i + start].getY();
            }
        } else {
            for (int i2 = 0; i2 < count; i2++) {
                result[i2] = new PointF(points[i2 + start].getX(), points[i2 + start].getY());
            }
        }
        // As in toPointsFromInt, closing copies the first converted point, which in relative mode
        // is already offset.
        if (closed) {
            result[0].copyTo(result[result.length - 1]);
        }
        return result;
    }
}

/*
 * Turns RectInt or RectFloat rectangles into RectangleF values, either one at a time or as whole
 * arrays. toRectangles checks the wrapped array's element type and hands it to the matching array
 * converter. Both converters allocate a RectangleF array of the same length and fill each slot by
 * copying a freshly created rectangle into it.
 */
package com.belvovio.signature.internal.components.graphics.core.imaging.converters;

import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.components.graphics.core.imaging.Numbers.InvalidOperationException2;
import com.belvovio.signature.internal.components.graphics.core.imaging.drawing.RectangleF;
import com.belvovio.signature.internal.components.graphics.core.imaging.geometry.RectFloat;
import com.belvovio.signature.internal.components.graphics.core.imaging.geometry.RectInt;
import com.belvovio.signature.internal.components.graphics.core.imaging.runtime.IntBits;

public class RectangleConverter {

    /**
     * Builds a RectangleF from the rectangle's X, Y, width and height, in that order.
     */
    public static RectangleF toRectangle(RectFloat rect) {
        return RectangleF.create(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /**
     * RectInt[] is tried before RectFloat[]. safeCast gives null on a type mismatch, and if
     * neither type matches, an InvalidOperationException2 names both supported types.
     */
    public static RectangleF[] toRectangles(SystemArray rects) {
        RectInt[] shortRects = IntBits.safeCast(SystemArray.unwrap(rects), RectInt[].class);
        if (shortRects != null) {
            return toRectanglesFromInt(shortRects);
        }
        RectFloat[] singleRects = IntBits.safeCast(SystemArray.unwrap(rects), RectFloat[].class);
        if (singleRects != null) {
            return toRectanglesFromFloat(singleRects);
        }
        throw new InvalidOperationException2(StringUtils.format("Support only {0} or {1} arrays.", new Object[]{IntBits.typeOf
                (RectInt.class).getName(), IntBits.typeOf(RectFloat.class).getName()}), "pointsArray");
    }

    /**
     * Output length equals input length, so an empty input yields an empty array.
     */
    public static RectangleF[] toRectanglesFromInt(RectInt[] rects) {
        RectangleF[] results = (RectangleF[]) ((RectangleF[]) SystemArray.unwrap(SystemArray.newArray(IntBits.typeOf
                (RectangleF.class), rects.length)));
        for (int i = 0; i < rects.length; i++) {
            // create builds a temporary rectangle whose fields copyTo writes into the preallocated
            // slot; the new object itself is not stored.
            RectangleF.create(rects[i].getX(), rects[i].getY(), rects[i].getWidth(), rects[i].getHeight())
                    .copyTo(results[i]);
        }
        return results;
    }

    public static RectangleF[] toRectanglesFromFloat(RectFloat[] rects) {
        RectangleF[] results = (RectangleF[]) ((RectangleF[]) SystemArray.unwrap(SystemArray.newArray(IntBits.typeOf
                (RectangleF.class), rects.length)));
        for (int i = 0; i < rects.length; i++) {
            // Same per-slot copy as toRectanglesFromInt, from RectFloat sources.
            RectangleF.create(rects[i].getX(), rects[i].getY(), rects[i].getWidth(), rects[i].getHeight()).copyTo(results[i]);
        }
        return results;
    }
}

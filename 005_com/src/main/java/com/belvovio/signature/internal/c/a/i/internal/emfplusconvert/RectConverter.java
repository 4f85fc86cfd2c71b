/*
 * Converts between rectangle types using their left, top, right and bottom edges. The
 * transformRect overloads map a rectangle through a TransformMatrix by transforming its top-left
 * and bottom-right corners. toRectangleFArray converts a whole array.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplusconvert;

import com.belvovio.signature.internal.common.lib.imaging.Rectangle;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.common.lib.imaging.internal.drawing.ArcRect;
import com.belvovio.signature.internal.common.lib.imaging.internal.drawing.BezierPoint;
import com.belvovio.signature.internal.common.lib.imaging.internal.drawing.ImageRect;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.common.lib.imaging.internal.graphics.TransformMatrix;
import com.belvovio.signature.internal.common.lib.imaging.internal.runtime.TypeHelper;

/**
 * Rectangle conversions
 */
public class RectConverter {
    public static ArcRect toRectangle(Rectangle rect) {
        return ArcRect.fromLTRB(rect.getX(), rect.getY(), rect.getRight(), rect.getBottom());
    }

    public static ImageRect toRectangleF(RectangleF rect) {
        return ImageRect.fromLTRB(rect.getX(), rect.getY(), rect.getRight(), rect.getBottom());
    }

    public static ImageRect transformRect(Rectangle src, TransformMatrix xformSrc) {
        // Only two corners are mapped, so the result is the rectangle spanned by the mapped
        // points. With scale 2 and offset (5, 0), edges 1, 1, 3, 4 become 7, 2, 11, 8.
        BezierPoint[] points = new BezierPoint[] { new BezierPoint(src.getX(), src.getY()), new BezierPoint(src.getRight(), src.getBottom()) };

        // transformPoints rewrites the points in the array, which are then read back as the new
        // corners.
        xformSrc.transformPoints(points);

        return ImageRect.fromLTRB(points[0].getX(), points[0].getY(), points[1].getX(), points[1].getY());
    }

    public static ImageRect transformRect(ArcRect src, TransformMatrix xformSrc) {
        BezierPoint[] points = new BezierPoint[] { new BezierPoint(src.getLeft(), src.getTop()), new BezierPoint(src.getRight(), src.getBottom()) };

        xformSrc.transformPoints(points);

        return ImageRect.fromLTRB(points[0].getX(), points[0].getY(), points[1].getX(), points[1].getY());
    }

    public static ImageRect[] toRectangleFArray(RectangleF[] rects) {
        // The output array has one element per input, so an empty input gives an empty array.
        ImageRect[] rectsF = (ImageRect[]) ArrayFactory.initialize(ArrayFactory.newArray(TypeHelper.getType(ImageRect.class), rects.length));

        for (int i = 0; i < rects.length; i++) {
            // Each converted rectangle is copied into the element already at rectsF[i] rather than
            // being stored in the slot.
            ImageRect.fromLTRB(rects[i].getX(), rects[i].getY(), rects[i].getRight(), rects[i].getBottom()).copyTo(rectsF[i]);
        }

        return rectsF;
    }
}

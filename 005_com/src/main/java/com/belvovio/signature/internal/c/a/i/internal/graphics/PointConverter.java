/*
 * Converts single points and arrays between Point2, PointF2, PointF and BezierPoint, copying
 * coordinates across. The array versions build their result through ArrayFactory with the input
 * length, or one more when a start point is prepended, and fill each index with a new object.
 */
package com.belvovio.signature.internal.c.a.i.internal.graphics;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.PointF2;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.c.a.i.internal.drawing.PointF;
import com.belvovio.signature.internal.c.a.i.internal.drawing.BezierPoint;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;
import com.belvovio.signature.internal.c.a.i.internal.rounding.HalfEvenRounding;

public class PointConverter {

    /**
     * Produces an integer Point2, rounding each coordinate through HalfEvenRounding rather than
     * truncating it.
     */
    public static Point2 toFloatPoint(PointF2 point) {
        return new Point2(HalfEvenRounding.roundHalfEvenToInt(point.getX()),
                HalfEvenRounding.roundHalfEvenToInt(point.getY()));
    }

    public static PointF toGraphicsPoint(Point2 point) {
        return new PointF(point.getX(), point.getY());
    }

    public static PointF toPointFFromFloat(PointF2 point) {
        // Passes each coordinate through a double and then down to float using the helpers.
        return new PointF(TypeHelper.toFloat(MathUtils.toDouble(point.getX())),
                TypeHelper.toFloat(MathUtils.toDouble(point.getY())));
    }

    /**
     * The result has the same length as the input; an empty input gives an empty array.
     */
    public static BezierPoint[] toPointArray(Point2[] points) {
        BezierPoint[] array = (BezierPoint[]) ArrayFactory.ensureArray(
                ArrayFactory.newArray(TypeHelper.arrayElementType(BezierPoint.class), points.length));
        for (int i = 0; i < points.length; i++) {
            array[i] = new BezierPoint(points[i].getX(), points[i].getY());
        }
        return array;
    }

    public static BezierPoint[] toPointArrayFromRecords(PointF2[] points) {
        BezierPoint[] array = (BezierPoint[]) ArrayFactory.ensureArray(
                ArrayFactory.newArray(TypeHelper.arrayElementType(BezierPoint.class), points.length));
        for (int i = 0; i < points.length; i++) {
            array[i] = new BezierPoint(points[i].getX(), points[i].getY());
        }
        return array;
    }

    public static BezierPoint toPointRecord(Point2 point) {
        return new BezierPoint(point.getX(), point.getY());
    }

    public static BezierPoint toPointRecordFloat(PointF2 point) {
        return new BezierPoint(point.getX(), point.getY());
    }

    /**
     * The result is one longer than points: index 0 receives start's values through copyTo and
     * points[i] lands at i+1, so two points give three entries.
     */
    public static BezierPoint[] toBezierPointsWithStart(Point2[] points, BezierPoint start) {
        BezierPoint[] array = (BezierPoint[]) ArrayFactory.ensureArray(
                ArrayFactory.newArray(TypeHelper.arrayElementType(BezierPoint.class), points.length + 1));
        start.copyTo(array[0]);
        for (int i = 0; i < points.length; i++) {
            array[i + 1] = new BezierPoint(points[i].getX(), points[i].getY());
        }
        return array;
    }

    public static BezierPoint[][] toPointArrays(Point2[][] points) {
        // Each inner array is converted on its own, so ragged inputs keep their row lengths.
        BezierPoint[][] array = new BezierPoint[points.length][];
        for (int i = 0; i < points.length; i++) {
            array[i] = toPointArray(points[i]);
        }
        return array;
    }

    /**
     * Goes the other way from toPointArrayFromRecords, from BezierPoint back to PointF2.
     */
    public static PointF2[] toPointRecordArray(BezierPoint[] points) {
        PointF2[] array = (PointF2[]) ArrayFactory.ensureArray(
                ArrayFactory.newArray(TypeHelper.arrayElementType(PointF2.class), points.length));
        for (int i = 0; i < points.length; i++) {
            array[i] = new PointF2(points[i].getX(), points[i].getY());
        }
        return array;
    }

    public static PointF2 toFloatPointFromBezier(BezierPoint point) {
        return new PointF2(point.getX(), point.getY());
    }
}

/*
 * Turns path figures into flat point arrays, sampling cubic Bezier segments into short straight
 * steps, and maps a font charset byte to a text encoding. MetafileCanvas calls toPoints once per
 * figure; toPoints asks getPathPoints for each item, which flattens Bezier items through
 * flattenBezier and bezierPoint, converts point paths directly, and yields nothing for other item
 * types. Every method is static and no state is kept between calls.
 */
package com.belvovio.signature.internal.metafile.render;

import com.belvovio.signature.internal.drawing.ElementList;
import com.belvovio.signature.internal.drawing.PathContainer;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.core.graphics.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.core.graphics.imaging.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.graphics.PointConverter;
import com.belvovio.signature.internal.core.graphics.imaging.internal.text.AsciiEncoding;
import com.belvovio.signature.internal.core.graphics.imaging.internal.typing.TypeHelper;
import com.belvovio.signature.internal.shapes.BezierPath;
import com.belvovio.signature.internal.shapes.PointPath;
import com.belvovio.signature.internal.core.graphics.imaging.system.collections.Generic.ObjectList;

/// <summary>
/// Converts path geometry to point arrays and font charsets to encodings.
/// </summary>
public class PathUtils {
    /**
     * Evaluates the cubic Bezier at parameter u with the Bernstein weights; uu holds u cubed and
     * uuu holds u squared, and muu and muuu hold the same powers of 1 - u. At u = 0 the result is
     * p1, and at u = 1 it is p4.
     */
    private static PointF bezierPoint(double u, PointF p1, PointF p2, PointF p3, PointF p4) {
        PointF result = new PointF();

        double uu = u * u * u;
        double uuu = u * u;
        double mu = 1 - u;
        double muu = mu * mu * mu;
        double muuu = mu * mu;

        result.setX((float) (muu * p1.getX()
                + 3 * muuu * u * p2.getX()
                + 3 * mu * uuu * p3.getX()
                + uu * p4.getX()));

        result.setY((float) (muu * p1.getY()
                + 3 * muuu * u * p2.getY()
                + 3 * mu * uuu * p3.getY()
                + uu * p4.getY()));

        return result;
    }

    /**
     * Requires 3n + 1 points for n segments: 7 points give 2 segments, 6 throw, and an empty array
     * throws because -1 % 3 is -1, while a single point yields an empty result. Each segment is
     * sampled with a step chosen from the length of its control polygon, and its end point becomes
     * the next segment's start, so neighbouring segments share one repeated sample.
     */
    public static PointF[] flattenBezier(PointF[] bezier) {
        // points = [p0, c0, c1, p1, c2, c3, p2, ... ]
        // where 'p' means 'point' and 'c' means 'control point'
        if (((bezier.length - 1) % 3) != 0) {
            throw new com.belvovio.signature.internal.core.graphics.imaging.internal.Exceptions.InvalidValueException(StringHelper
                    .concat(new String[]{"The number of points is not correct, count= ", NumberFormatter.format(bezier.length),
                            " The count MUST be one more than three times the number of curves to be drawn, because each Bezier curve requires two control points and an endpoint, and the initial curve requires an additional starting point."}));
        }

        int segmentCount = (bezier.length - 1) / 3;

        ObjectList<PointF> renderedBezier = new ObjectList<PointF>();

        // Keep moving initial point along the curve until we have
        // interpolated all the input points.
        PointF p0 = bezier[0].copy();
        int idx = 1;

        for (int i = 0; i < segmentCount; i++) {
            PointF p1 = bezier[idx++].copy();
            PointF p2 = bezier[idx++].copy();
            PointF p3 = bezier[idx++].copy();

            // Length of the control polygon p0-p1-p2-p3, which is never shorter than the curve;
            // legs totalling 90 stay below 100 and use step 0.1 for 11 samples, while a total of
            // 150 uses step 0.01 for 101 samples.
            double max = distance(p0.copy(), p1.copy()) + distance(p1.copy(), p2.copy())
                    + distance(p2.copy(), p3.copy());

            double step = max < 100 ? 0.1 : 0.01;

            // Stopping at 1 + step / 2 instead of 1 keeps the last sample near u = 1 even though
            // adding step repeatedly drifts slightly from exact tenths or hundredths.
            for (double u = 0; u < 1 + step / 2; u += step) {
                // calculate a point on the curve
                PointF p = bezierPoint(u, p0.copy(), p1.copy(), p2.copy(), p3.copy());

                // collect it
                renderedBezier.addItem(p.copy());
            }

            // set the endpoint to be the next starting point
            p3.copyTo(p0);

        }

        return renderedBezier.toArray(new PointF[0]);
    }

    /**
     * Concatenates the points of every item in the figure, in item order, into one array; an item
     * of an unhandled type contributes nothing.
     */
    public static Point2[] toPoints(ElementList path) {
        ObjectList<Point2> points;
        points = new ObjectList<Point2>();

        for (int i = 0; i < path.getItems().length; i++) {
            points.addRange(
                    ArrayFactory.copyArray(
                            getPathPoints(path.getItems()[i])));
        }

        return points.toArray(new Point2[0]);
    }

    /// <summary>
    /// Gets the polygon or bezier points. In case of the bezier it
    /// returns interpolated points.
    /// </summary>
    private static Point2[] getPathPoints(PathContainer path) {


        BezierPath bezier;
        bezier = null;

        bezier = TypeHelper.cast(path, BezierPath.class);
        if (bezier != null) {
            return toPointArray(flattenBezier(bezier.getPoints()));
        }

        PointPath pointPath;
        pointPath = null;

        pointPath = TypeHelper.cast(path, PointPath.class);
        if (pointPath != null) {
            return toPointArray(pointPath.getPoints());
        }

        return (Point2[]) ArrayFactory.asArray(ArrayFactory.newArray(TypeHelper.arrayTypeOf(Point2.class), 0));
    }

    /**
     * Converts each float point through PointConverter.toFloatPoint and writes it into the slot at
     * the same position, so the output keeps the input's length and order.
     */
    public static Point2[] toPointArray(PointF[] points) {
        Point2[] result;
        int idx;

        result = (Point2[]) ArrayFactory.asArray(ArrayFactory.newArray(TypeHelper.arrayTypeOf(Point2.class), points.length));
        idx = 0;

        for (PointF point : points) {
            PointConverter.toFloatPoint(point.copy()).copyTo(result[idx++]);
        }
        return result;
    }

    /**
     * Plain Euclidean distance; from (0, 0) to (3, 4) it is 5.
     */
    private static double distance(PointF from, PointF to) {
        double dx = to.getX() - from.getX();
        double dy = to.getY() - from.getY();

        return MathUtils.sqrt(dx * dx + dy * dy);
    }

    /**
     * Values above 127 are written as (byte) casts so they match the signed Java byte; for example
     * (byte) 204, held by Java as -52, selects code page 1251. Values 1 and 2 use the
     * sun.jnu.encoding system property when it is set and the default encoding otherwise, and any
     * value not listed throws ArgumentException2 naming the charset parameter.
     */
    public static AsciiEncoding getCharset(byte value) {
        // Read on every call, although only values 1 and 2 use it.
        String nativeCharset = System.getProperty("sun.jnu.encoding");
        switch (value) {
            case 0:
                return AsciiEncoding.forCodePage(1252);
            case 1:
                if ((nativeCharset != null)) return AsciiEncoding.forName(nativeCharset);
                else
                    return AsciiEncoding.getDefault();
            case 2:
                if ((nativeCharset != null)) return AsciiEncoding.forName(nativeCharset);
                else
                    return AsciiEncoding.getDefault();
            case (byte) 255:
                return AsciiEncoding.forCodePage(437);
            case (byte) 222:
                return AsciiEncoding.forCodePage(874);
            case (byte) 238:
                return AsciiEncoding.forCodePage(1250);
            case (byte) 204:
                return AsciiEncoding.forCodePage(1251);
            case (byte) 161:
                return AsciiEncoding.forCodePage(1253);
            case (byte) 162:
                return AsciiEncoding.forCodePage(1254);
            case (byte) 163:
                return AsciiEncoding.forCodePage(1258);
            case (byte) 177:
                return AsciiEncoding.forCodePage(1255);
            case (byte) 178:
                // 178 maps to code page 1256.
                return AsciiEncoding.forCodePage(1256);
            case (byte) 186:
                return AsciiEncoding.forCodePage(1257);
            case (byte) 129:
                return AsciiEncoding.forCodePage(949);
            case (byte) 130:
                return AsciiEncoding.forCodePage(1361);
            case (byte) 134:
                return AsciiEncoding.forCodePage(936);
            case (byte) 136:
                return AsciiEncoding.forCodePage(950);
            case (byte) 128:
                return AsciiEncoding.forCodePage(932);
            case 77:
                return AsciiEncoding.forName("macintosh");
            default:
                throw new ArgumentException2("charset", TypeHelper.<Byte>toObject(value), null);
        }
    }
}

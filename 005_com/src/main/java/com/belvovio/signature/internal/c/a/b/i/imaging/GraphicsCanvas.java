/*
 * Samples grey values along a straight segment of a byte bitmap. stepCount turns the segment
 * length into a number of samples, stepVector splits the extended segment into that many steps,
 * and sampleLineSteps walks those steps, reading bilinearly interpolated pixels into a one-row
 * Bitmap; sampleLine chains the first and last. interpolatePoints uses the same step vector to
 * return rounded pixel positions at chosen step offsets. stepCount and stepVector extend the
 * segment by the same rule, so a count from one matches the vector from the other.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.common.engine.recognition.runtime.drawing.Point2;
import com.belvovio.signature.internal.common.engine.recognition.runtime.drawing.PointF;
import com.belvovio.signature.internal.common.engine.recognition.runtime.interop.IntBits;
import com.belvovio.signature.internal.common.engine.recognition.runtime.raster.Bitmap;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.SystemArray;

public class GraphicsCanvas {
    /**
     * span is max(|x|,|y|), and the delta is lengthened by one pixel along the dominant axis
     * before its length is taken. Example: from (0,0) to (4,2) gives span 4 and delta (5, 2.5), a
     * length of about 5.59, so with scale 1 the ceiling gives 6 steps.
     */
    public static int stepCount(Point2 from, Point2 to, double scale) {
        int x = to.getX() - from.getX();
        int y = to.getY() - from.getY();
        int span = x;
        if (span < (-x)) {
            span = -x;
        }
        if (span < y) {
            span = y;
        }
        if (span < (-y)) {
            span = -y;
        }
        float dx = x;
        float dy = y;
        // Coinciding points give the delta (1,0), so with a positive scale the count is still at
        // least 1.
        if (span == 0) {
            dx++;
        } else {
            dx += (float) x / span;
            dy += (float) y / span;
        }
        return IntBits.toInt(MathHelper.ceiling(MathHelper.sqrt((dx * dx) + (dy * dy)) * scale), 14);
    }

    public static Bitmap sampleLine(Bitmap source, Point2 from, Point2 to, double scale, byte fill) {
        int stepCount = stepCount(from.toPoint2(), to.toPoint2(), scale);
        return sampleLineSteps(source, from.toPoint2(), to.toPoint2(), stepCount, fill);
    }

    /**
     * Sample n is taken at from plus n times the step vector, for n from 0 to steps minus 1; the
     * result Bitmap is steps wide and one row high.
     */
    public static Bitmap sampleLineSteps(Bitmap source, Point2 from, Point2 to, int steps, byte fill) {
        float x = from.getX();
        float y = from.getY();
        PointF step = stepVector(from.toPoint2(), to.toPoint2(), steps).copy();
        float stepX = step.getX();
        float stepY = step.getY();
        Bitmap line = new Bitmap(steps, 1);
        byte[] lineData = line.data;
        int stride = source.width;
        byte[] sourceData = source.data;
        // The fast path needs both end points at least one pixel inside the right and bottom
        // edges, because every sample also reads the pixel to its right, the one below and the one
        // diagonally below.
        boolean inside = from.getX() >= 0 && from.getY() >= 0 && source.width - 1 > from.getX() && source.height - 1 > from.getY() && to.getX() >= 0 && to.getY() >= 0 && source.width - 1 > to.getX() && source.height - 1 > to.getY();
        if (inside) {
            // Both end points lie inside the bitmap: bilinear interpolation without bounds checks
            for (int n = 0; n < steps; n++) {
                float px = x + (stepX * n);
                float py = y + (stepY * n);
                int col = IntBits.toInt(px, 13);
                int row = IntBits.toInt(py, 13);
                float fx = px - col;
                float fy = py - row;
                int offset = (row * stride) + col;
                float topLeft = IntBits.toFloat(sourceData[offset], 6);
                float topRight = IntBits.toFloat(sourceData[offset + 1], 6);
                float bottomLeft = IntBits.toFloat(sourceData[offset + stride], 6);
                float bottomRight = IntBits.toFloat(sourceData[(offset + stride) + 1], 6);
                // gx and gy weight the left and top pixels; the four weights add up to 1, so when
                // fx and fy are 0 the sample equals the top-left pixel.
                float gx = 1.0f - fx;
                float gy = 1.0f - fy;
                lineData[n] = IntBits.toByte(Float.valueOf(((topLeft * gx) * gy) + (topRight * fx * gy) + (bottomLeft * fy * gx) + (bottomRight * fx * fy)), 13);
            }
        } else {
            for (int n = 0; n < steps; n++) {
                float px = x + (stepX * n);
                float py = y + (stepY * n);
                int col = IntBits.toInt(px, 13);
                int row = IntBits.toInt(py, 13);
                float fx = px - col;
                float fy = py - row;
                // Samples outside the bitmap take the fill byte; on the last row or column, where
                // no right or lower neighbour exists, the pixel is copied without interpolation.
                if (col < 0 || row < 0 || source.width - 1 <= col || source.height - 1 <= row) {
                    if (col < 0 || row < 0 || source.width <= col || source.height <= row) {
                        lineData[n] = fill;
                    } else {
                        lineData[n] = sourceData[(row * stride) + col];
                    }
                } else {
                    int offset = (row * stride) + col;
                    float topLeft = IntBits.toFloat(sourceData[offset], 6);
                    float topRight = IntBits.toFloat(sourceData[offset + 1], 6);
                    float bottomLeft = IntBits.toFloat(sourceData[offset + stride], 6);
                    float bottomRight = IntBits.toFloat(sourceData[(offset + stride) + 1], 6);
                    float gx = 1.0f - fx;
                    float gy = 1.0f - fy;
                    lineData[n] = IntBits.toByte(Float.valueOf(((topLeft * gx) * gy) + (topRight * fx * gy) + (bottomLeft * fy * gx) + (bottomRight * fx * fy)), 13);
                }
            }
        }
        return line;
    }

    /**
     * Each point is from plus offsets[n] step vectors, rounded half to even on each axis; offsets
     * are not checked against steps, so negative or larger offsets give points before from or past
     * the segment.
     */
    public static Point2[] interpolatePoints(Point2 from, Point2 to, int steps, int[] offsets) {
        float x = from.getX();
        float y = from.getY();
        PointF step = stepVector(from.toPoint2(), to.toPoint2(), steps).copy();
        float stepX = step.getX();
        float stepY = step.getY();
        Point2[] points = (Point2[]) SystemArray.unwrap(SystemArray.newArray(IntBits.typeOf(Point2.class), offsets.length));
        for (int n = 0; n < offsets.length; n++) {
            new Point2(IntBits.toInt(Double.valueOf(MathHelper.roundToEven(x + (stepX * offsets[n]))), 14), IntBits.toInt(Double.valueOf(MathHelper.roundToEven(y + (stepY * offsets[n]))), 14)).copyTo(points[n]);
        }
        return points;
    }

    /**
     * Same extension as stepCount, divided by steps instead of measured: (0,0) to (4,2) with 6
     * steps gives about (0.833, 0.417). With steps of 0 the float division throws nothing but
     * gives infinite or NaN components.
     */
    protected static PointF stepVector(Point2 from, Point2 to, int steps) {
        int x = to.getX() - from.getX();
        int y = to.getY() - from.getY();
        int span = x;
        if (span < (-x)) {
            span = -x;
        }
        if (span < y) {
            span = y;
        }
        if (span < (-y)) {
            span = -y;
        }
        float dx = x;
        float dy = y;
        if (span == 0) {
            dx++;
        } else {
            dx += (float) x / span;
            dy += (float) y / span;
        }
        return new PointF(dx / steps, dy / steps);
    }
}

/*
 * Holds glyph outline points in parallel arrays of coordinates, on-curve flags and contour end
 * indices, and turns them into a PointListHolder of path points, cubic Bezier segments and contour
 * closes. createHolder walks each contour from the point after the previous end up to its end
 * index. It emits on-curve points directly and groups each run of off-curve points with the points
 * around it into cubic segments. create gives zero-length arrays, createEmpty leaves them null,
 * and copy duplicates the arrays byte for byte.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.lib.shared.ms.System.SystemArray;
import com.belvovio.signature.internal.core.lib.shared.ms.System.SystemBuffer;

public class GlyphPath extends PointListHolderFactory {
    public int pointCount;
    /**
     * Index of the last point of each contour, read as unsigned 16-bit; contour k spans from the
     * previous end plus one up to contourEnds[k].
     */
    public int[] contourEnds;
    /**
     * Only bit 0 is read: 0 marks an off-curve control point and 1 an on-curve point.
     */
    public byte[] onCurve;
    public int contourCount;
    public double[] xs;
    public double[] ys;
    public boolean[] closed;
    public boolean[] smooth;
    public byte[] pointTypes;

    private GlyphPath() {
    }


    /**
     * All arrays start at length zero, so a fresh path yields a holder with no points.
     */
    public static GlyphPath create() {
        GlyphPath path = new GlyphPath();

        path.pointCount = 0;
        path.contourEnds = new int[path.pointCount];
        path.onCurve = new byte[path.pointCount];
        path.contourCount = 0;
        path.xs = new double[path.pointCount];
        path.ys = new double[path.pointCount];
        path.closed = new boolean[path.pointCount];
        path.smooth = new boolean[path.pointCount];
        path.pointTypes = new byte[path.pointCount];

        return path;
    }


    /**
     * Leaves every array null.
     */
    public static GlyphPath createEmpty() {
        return new GlyphPath();
    }


    public final GlyphPath copy() {
        GlyphPath glyphPath = new GlyphPath();
        glyphPath.contourEnds = new int[contourEnds.length];
        glyphPath.onCurve = new byte[onCurve.length];
        glyphPath.xs = new double[xs.length];
        glyphPath.ys = new double[ys.length];
        glyphPath.pointTypes = new byte[pointTypes.length];
        glyphPath.closed = new boolean[closed.length];
        glyphPath.smooth = new boolean[smooth.length];
        // Lengths are in bytes: 4 per int and 8 per double, while byte and boolean arrays copy one
        // byte per element.
        SystemBuffer.copy(SystemArray.wrap(contourEnds), 0, SystemArray.wrap(glyphPath.contourEnds), 0, contourEnds.length * 4);
        SystemBuffer.copy(SystemArray.wrap(onCurve), 0, SystemArray.wrap(glyphPath.onCurve), 0, onCurve.length);
        SystemBuffer.copy(SystemArray.wrap(xs), 0, SystemArray.wrap(glyphPath.xs), 0, xs.length * 8);
        SystemBuffer.copy(SystemArray.wrap(ys), 0, SystemArray.wrap(glyphPath.ys), 0, ys.length * 8);
        SystemBuffer.copy(SystemArray.wrap(closed), 0, SystemArray.wrap(glyphPath.closed), 0, closed.length);
        SystemBuffer.copy(SystemArray.wrap(smooth), 0, SystemArray.wrap(glyphPath.smooth), 0, smooth.length);
        glyphPath.contourCount = contourCount;
        glyphPath.pointCount = pointCount;
        return glyphPath;
    }

    @Override
    public PointListHolder createHolder() {
        PointListHolder holder = super.createHolder();

        double startx = 0;
        double starty = 0;

        int endPoint = -1;

        // Keeps only bit 0 of the first contourCount flags.
        for (int pt = 0; pt < contourCount; pt++) {
            onCurve[pt] &= 0xFF;
            onCurve[pt] &= (byte) 1;
        }

        // endPoint holds the previous contour's last index; it starts at -1 so the first contour
        // begins at point 0.
        for (int ct = 0; ct < contourEnds.length; ct++) {
            double ctxstart = 0;
            double ctystart = 0;
            boolean firstStartPoint = false;
            for (int pt = endPoint + 1; pt <= (contourEnds[ct] & 0xffff); pt++) {
                // The first point of a contour sets the start. When that point is off-curve but
                // the last point is on-curve, the last point becomes the start, and pt is stepped
                // back so the loop visits the first point again as an ordinary point.
                if (pt == endPoint + 1 && !firstStartPoint) {
                    if ((onCurve[pt] & 0xff & 1) == 0
                            && (onCurve[contourEnds[ct] & 0xffff] & 0xff & 1) != 0) {
                        startx = xs[contourEnds[ct] & 0xffff];
                        starty = ys[contourEnds[ct] & 0xffff];
                        ctxstart = startx;
                        ctystart = starty;
                        holder.getPoints().add(new Point2(startx, starty));
                        pt -= 1;
                    } else {
                        startx = xs[pt];
                        starty = ys[pt];
                        ctxstart = startx;
                        ctystart = starty;
                        holder.getPoints().add(new Point2(startx, starty));
                    }
                    firstStartPoint = true;
                } else {
                    double x;
                    double y;
                    // An off-curve point opens a run. prev is the point before it, and start is
                    // the anchor, which wraps to the contour's last point when prev is the
                    // previous contour's end.
                    if ((onCurve[pt] & 0xff & 1) == 0) {
                        int prev = pt - 1;
                        int start = prev == endPoint ? contourEnds[ct] & 0xffff : prev;
                        int next = 0;
                        int nextOffCount = 0;
                        // Advances pt over consecutive off-curve points, counting them in
                        // nextOffCount. It stops when an on-curve point becomes next, or when the
                        // contour runs out and next wraps to the contour's first point.
                        do {
                            // Check next point on curve
                            if (pt == (contourEnds[ct] & 0xffff) + 1) {
                                next = endPoint + 1;//Return to beggining of contur
                                break;
                            } else {
                                if ((onCurve[pt] & 0xff & 1) == 0) {
                                    pt += 1;
                                    nextOffCount += 1;
                                } else {
                                    next = pt;
                                    break;
                                }
                            }
                        } while (true);
                        // Each case builds cubic control points from the anchor, the off-curve
                        // points from prev+1 onward, and next. pt already sits on next, so the
                        // continue after the switch moves past the end point just emitted.
                        switch (nextOffCount) {
                            // Three off-curve points become three cubics joined at the midpoints
                            // of neighbouring off-curve points, with the inner controls weighted 5
                            // to 1 between neighbours.
                            case 3:
                                holder.getPoints().add(new BezierSegment(
                                        (xs[start] + 2.0 * xs[prev + 1]) / 3.0,
                                        (ys[start] + 2.0 * ys[prev + 1]) / 3.0,
                                        (5.0 * xs[prev + 1] + xs[prev + 2]) / 6.0,
                                        (5.0 * ys[prev + 1] + ys[prev + 2]) / 6.0,
                                        (xs[prev + 1] + xs[prev + 2]) / 2.0,
                                        (ys[prev + 1] + ys[prev + 2]) / 2.0
                                ));
                                holder.getPoints().add(new BezierSegment(
                                        (xs[prev + 1] + 5.0 * xs[prev + 2]) / 6.0,
                                        (ys[prev + 1] + 5.0 * ys[prev + 2]) / 6.0,
                                        (5.0 * xs[prev + 2] + xs[prev + 3]) / 6.0,
                                        (5.0 * ys[prev + 2] + ys[prev + 3]) / 6.0,
                                        (xs[prev + 3] + xs[prev + 2]) / 2.0,
                                        (ys[prev + 3] + ys[prev + 2]) / 2.0
                                ));

                                x = xs[next];
                                y = ys[next];
                                holder.getPoints().add(new BezierSegment(
                                        (xs[prev + 2] + 5.0 * xs[prev + 3]) / 6.0,
                                        (ys[prev + 2] + 5.0 * ys[prev + 3]) / 6.0,
                                        (2.0 * xs[prev + 3] + xs[next]) / 3.0,
                                        (2.0 * ys[prev + 3] + ys[next]) / 3.0,
                                        x, y
                                ));
                                break;
                            // Two off-curve points become one cubic with controls (4*p1 - start)/3
                            // and (4*p2 - next)/3: with start 0, p1 3, p2 6 and next 9 on one
                            // axis, the controls are 4 and 5.
                            case 2:
                                x = xs[next];
                                y = ys[next];
                                holder.getPoints().add(new BezierSegment(
                                        (-xs[start] + 4.0 * xs[prev + 1]) / 3.0,
                                        (-ys[start] + 4.0 * ys[prev + 1]) / 3.0,
                                        (4.0 * xs[prev + 2] - xs[next]) / 3.0,
                                        (4.0 * ys[prev + 2] - ys[next]) / 3.0,
                                        xs[next],
                                        ys[next]
                                ));
                                break;
                            // One off-curve point is a quadratic control raised to a cubic: with
                            // start (0,0), control (3,3) and next (6,0), the controls are (2,2)
                            // and (4,2), ending at (6,0).
                            case 1:
                                x = xs[next];
                                y = ys[next];
                                holder.getPoints().add(new BezierSegment(
                                        (xs[start] + 2.0 * xs[prev + 1]) / 3.0,
                                        (ys[start] + 2.0 * ys[prev + 1]) / 3.0,
                                        (2.0 * xs[prev + 1] + xs[next]) / 3.0,
                                        (2.0 * ys[prev + 1] + ys[next]) / 3.0,
                                        x, y
                                ));
                                break;
                            case 0:
                                x = xs[next];
                                y = ys[next];
                                holder.getPoints().add(new PathPoint(x, y));
                                break;
                            // Four or more off-curve points: handle is the last of them. The first
                            // cubic leaves the anchor, the loop adds one middle cubic for each
                            // point from prev+2 to handle-1, and the last cubic ends at next,
                            // giving one cubic per off-curve point.
                            default:
                                int handle = prev + nextOffCount;
                                holder.getPoints().add(new BezierSegment(
                                        (xs[start] + 2.0 * xs[prev + 1]) / 3.0,
                                        (ys[start] + 2.0 * ys[prev + 1]) / 3.0,
                                        (5.0 * xs[prev + 1] + xs[prev + 2]) / 6.0,
                                        (5.0 * ys[prev + 1] + ys[prev + 2]) / 6.0,
                                        (xs[prev + 1] + xs[prev + 2]) / 2.0,
                                        (ys[prev + 1] + ys[prev + 2]) / 2.0
                                ));
                                for (int i = prev + 2; i <= handle - 1; i++) {
                                    holder.getPoints().add(new BezierSegment(
                                            (xs[i - 1] + 5.0 * xs[i]) / 6.0,
                                            (ys[i - 1] + 5.0 * ys[i]) / 6.0,
                                            (5.0 * xs[i] + xs[i + 1]) / 6.0,
                                            (5.0 * ys[i] + ys[i + 1]) / 6.0,
                                            (xs[i] + xs[i + 1]) / 2.0,
                                            (ys[i] + ys[i + 1]) / 2.0
                                    ));
                                }

                                x = xs[next];
                                y = ys[next];
                                holder.getPoints().add(new BezierSegment(
                                        (xs[handle - 1] + 5.0 * xs[handle]) / 6.0,
                                        (ys[handle - 1] + 5.0 * ys[handle]) / 6.0,
                                        (2.0 * xs[handle] + xs[next]) / 3.0,
                                        (2.0 * ys[handle] + ys[next]) / 3.0,
                                        x, y
                                ));
                                break;
                        }
                        continue;
                    }
                    // An on-curve point after the start is emitted as a plain path point.
                    x = xs[pt];
                    y = ys[pt];
                    holder.getPoints().add(new PathPoint(x, y));
                }
            }
            // Recorded after the contour so the next contour starts one past this end.
            endPoint = contourEnds[ct] & 0xffff;

            // Closes the contour back to its recorded start point.
            holder.getPoints().add(new ContourClose(ctxstart, ctystart));
        }
        return holder;
    }
}

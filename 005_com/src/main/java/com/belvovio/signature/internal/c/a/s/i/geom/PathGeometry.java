/*
 * Keeps a drawable path that can be read back as parallel arrays, with one type byte and one
 * coordinate pair per control point, and that can be rewritten in place. Most editing methods walk
 * the path with a PathIterator, gather segment types and coordinates, reset the path and replay
 * moves, lines, curves and closes. rebuild does this after construction and after appends to turn
 * quadratic segments into cubics. stroke uses the parallel arrays to replace cubic curves with
 * runs of lines produced by recursive subdivision, and fillBounds measures such a flattened copy.
 * A set of control-point indices, filled by markPoint, adds a flag bit to the type bytes and is
 * cleared by reset.
 */
package com.belvovio.signature.internal.c.a.s.i.geom;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.chart.layout.shared.imaging.gradient.Matrix;
import com.belvovio.signature.internal.chart.layout.shared.imaging.holders.Holder;
import com.belvovio.signature.internal.chart.layout.shared.ms.System.DeepCloneable;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class PathGeometry extends PathShape implements DeepCloneable, Shape, Cloneable {
    /**
     * Zero-based control-point indices set by markPoint; getPointTypes ORs 32 into the type byte
     * at each one.
     */
    HashSet<Integer> flaggedIndices = new HashSet();

    public PathGeometry() {
    }

    /**
     * Passes the path to the superclass, then rebuild turns any quadratic segments into cubics.
     */
    public PathGeometry(GeneralPath path) {
        super(path);
        this.rebuild();
    }

    public PathGeometry(Shape shape) {
        super(shape);
        // Flags are copied before rebuild runs. If the shape holds quadratic segments, rebuild
        // calls reset, which clears them again.
        if (shape instanceof PathGeometry) {
            this.flaggedIndices = new HashSet(((PathGeometry)shape).flaggedIndices);
        }

        this.rebuild();
    }

    /**
     * Produces one byte per control point, in the same order as the pairs from getCoords. A move
     * or a line gives its type once, a quadratic gives 2 twice and a cubic gives 3 three times, so
     * a move, a line and a cubic give 0, 1, 3, 3, 3.
     */
    public byte[] getPointTypes() {
        byte[] types = new byte[20];
        int count = 0;

        PathIterator iterator = this.getPathIterator((AffineTransform)null);
        while (!iterator.isDone()) {
            byte segmentType = (byte)iterator.currentSegment(new float[6]);
            // The check leaves room for a cubic's three entries. Capacity grows by its own size
            // but by no more than 500, so 20 becomes 40, 80, 160, 320, 640, then 1140 and 1640.
            if (count + 3 >= types.length) {
                int growth = types.length;
                if (growth > 500) {
                    growth = 500;
                }

                types = Arrays.copyOf(types, types.length + growth);
            }

            switch (segmentType) {
                case 0:
                case 1:
                    types[count++] = segmentType;
                    break;
                case 2:
                    types[count++] = segmentType;
                    types[count++] = segmentType;
                    break;
                case 3:
                    types[count++] = segmentType;
                    types[count++] = segmentType;
                    types[count++] = segmentType;
                    break;
                case 4:
                    // 128 marks the point that closes its subpath
                    types[count - 1] = (byte)(types[count - 1] | 128);
            }

            iterator.next();
        }

        // Flags are applied after the walk, so each marked index gets bit 32 on top of its type
        // and any close bit. A marked line that closes a subpath reads 1 | 128 | 32 = 161.
        Iterator flagged = this.flaggedIndices.iterator();

        while(flagged.hasNext()) {
            int index = (Integer)flagged.next();
            types[index] |= 32;
        }

        return Arrays.copyOf(types, count);
    }

    /**
     * Lists the x, y pairs of all control points in path order. Closes add nothing, so pair k
     * matches byte k of getPointTypes. The count + 6 check leaves room for a cubic's six values
     * before growing by the same rule as getPointTypes.
     */
    public float[] getCoords() {
        float[] segment = new float[6];
        float[] coords = new float[20];
        int count = 0;

        PathIterator iterator = this.getPathIterator((AffineTransform)null);
        while (!iterator.isDone()) {
            byte segmentType = (byte)iterator.currentSegment(segment);
            if (count + 6 >= coords.length) {
                int growth = coords.length;
                if (growth > 500) {
                    growth = 500;
                }

                coords = Arrays.copyOf(coords, coords.length + growth);
            }

            switch (segmentType) {
                case 0:
                case 1:
                    coords[count++] = segment[0];
                    coords[count++] = segment[1];
                    break;
                case 2:
                    coords[count++] = segment[0];
                    coords[count++] = segment[1];
                    coords[count++] = segment[2];
                    coords[count++] = segment[3];
                    break;
                case 3:
                    coords[count++] = segment[0];
                    coords[count++] = segment[1];
                    coords[count++] = segment[2];
                    coords[count++] = segment[3];
                    coords[count++] = segment[4];
                    coords[count++] = segment[5];
            }

            iterator.next();
        }

        return Arrays.copyOf(coords, count);
    }

    /**
     * Counts control points the same way getCoords stores them, so the result equals
     * getPointCount.
     */
    public int getControlPointCount() {
        int count = 0;
        float[] segment = new float[6];
        PathIterator iterator = this.getPathIterator((AffineTransform)null);

        while(!iterator.isDone()) {
            byte segmentType = (byte)iterator.currentSegment(segment);
            switch (segmentType) {
                case 0:
                    ++count;
                    break;
                case 1:
                    ++count;
                    break;
                case 2:
                    count += 2;
                    break;
                case 3:
                    count += 3;
            }

            iterator.next();
        }

        return count;
    }

    /**
     * Counts floats, two per control point.
     */
    public int getCoordCount() {
        return this.getCoords().length;
    }

    // An empty path counts as closed.
    public boolean isClosed() {
        // Only the final segment decides, so a path whose earlier subpath is closed but whose last
        // one is open returns false.
        byte lastType = -1;
        float[] segment = new float[6];
        PathIterator iterator = this.getPathIterator((AffineTransform)null);

        while(!iterator.isDone()) {
            lastType = (byte)iterator.currentSegment(segment);
            iterator.next();
        }

        if (lastType == -1) {
            return true;
        } else {
            return lastType == 4;
        }
    }

    public int getPointCount() {
        return this.getCoordCount() / 2;
    }

    /**
     * The new shape is connected only when the current path is open. Since an empty path counts as
     * closed, a first shape is never joined to anything.
     */
    public void appendShape(Shape shape) {
        this.appendShape(shape, !this.isClosed());
    }

    /**
     * rebuild runs after the append so that quadratic segments brought in by the shape become
     * cubics.
     */
    @Override
    public void appendShape(Shape shape, boolean connect) {
        super.appendShape(shape, connect);
        this.rebuild();
    }

    /**
     * Copies the path and its flags through the Shape constructor.
     */
    @Override
    public Object deepClone() {
        return new PathGeometry(this);
    }

    // Recursively subdivides a cubic curve and collects its end points; fails past depth 15.
    static boolean flattenCurve(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float tolerance, int depth, List<PointF> points) {
        // Offsets are measured from the start point. The curve counts as flat only when the chord
        // and both control offsets have squared lengths below tolerance, so tolerance acts as a
        // squared distance: 25 allows points up to 5 units from the start. Every other case is
        // split in half. Only end points are added, in order, so the caller must already hold the
        // start.
        boolean flat = false;
        boolean needsSplit = false;
        float dx1 = x1 - x0;
        float dy1 = y1 - y0;
        float dx2 = x2 - x0;
        float dy2 = y2 - y0;
        float dx3 = x3 - x0;
        float dy3 = y3 - y0;
        float endDx = x3 - x2;
        float endDy = y3 - y2;
        float chordLengthSq = dx3 * dx3 + dy3 * dy3;
        if (chordLengthSq < tolerance) {
            if (dx1 * dx1 + dy1 * dy1 < tolerance && dx2 * dx2 + dy2 * dy2 < tolerance) {
                flat = true;
            } else {
                needsSplit = true;
            }
        }

        if (!flat && !needsSplit) {
            float limit = tolerance * chordLengthSq;
            float dot1 = dx1 * dx3 + dy1 * dy3;
            float cross1 = dy1 * dx3 - dx1 * dy3;
            float dot2 = dx2 * dx3 + dy2 * dy3;
            float cross2 = dy2 * dx3 - dx2 * dy3;
            float endDot = endDx * dx3 + endDy * dy3;
            // The outcome of this test is not used.
            if (cross1 * cross1 > limit) {
                int curved = 1;
            } else if (cross2 * cross2 > limit) {
                int curved = 1;
            } else if (dot1 < 0.0 && dot1 * dot1 > limit) {
                int curved = 1;
            } else if (endDot < 0.0 && endDot * endDot > limit) {
                int curved = 1;
            } else if (dot1 >= dot2) {
                int curved = 1;
            }
        }

        if (flat) {
            points.add(new PointF(x3, y3));
            return true;
        } else if (depth >= 15) {
            return false;
        } else {
            // Halves the curve at t = 0.5 by de Casteljau averaging. For P0 (0,0), P1 (0,8), P2
            // (8,8) and P3 (8,0), the inner controls are (2,6) and (6,6) and the shared midpoint
            // is (4,6), which lies on the curve.
            float leftCtrl1X = (x0 + x1) * 0.5F;
            float leftCtrl1Y = (y0 + y1) * 0.5F;
            float leftCtrl2X = (x0 + 2.0F * x1 + x2) * 0.25F;
            float leftCtrl2Y = (y0 + 2.0F * y1 + y2) * 0.25F;
            float rightCtrl1X = (x1 + 2.0F * x2 + x3) * 0.25F;
            float rightCtrl1Y = (y1 + 2.0F * y2 + y3) * 0.25F;
            float rightCtrl2X = (x2 + x3) * 0.5F;
            float rightCtrl2Y = (y2 + y3) * 0.5F;
            float midX = (leftCtrl2X + rightCtrl1X) * 0.5F;
            float midY = (leftCtrl2Y + rightCtrl1Y) * 0.5F;
            // The left half is emitted before the right so points stay in path order. A failure at
            // depth 15 in either half aborts the whole curve, but points already added stay in the
            // list.
            if (!flattenCurve(x0, y0, leftCtrl1X, leftCtrl1Y, leftCtrl2X, leftCtrl2Y, midX, midY, tolerance, depth + 1, points)) {
                return false;
            } else if (!flattenCurve(midX, midY, rightCtrl1X, rightCtrl1Y, rightCtrl2X, rightCtrl2Y, x3, y3, tolerance, depth + 1, points)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Treats point index as the first control of a cubic: the point before it is the start, and
     * the next two points are the second control and the end. Returns false when index is 0, when
     * the end would fall outside coords, or when subdivision fails. Otherwise every produced point
     * is appended with line type 1.
     */
    private static boolean flattenSegment(float[] coords, int index, float tolerance, List<PointF> points, List<Byte> types) {
        if (index > 0 && index + 2 < coords.length / 2) {
            PointF start = new PointF(coords[(index - 1) * 2], coords[(index - 1) * 2 + 1]);
            PointF control1 = new PointF(coords[index * 2], coords[index * 2 + 1]);
            PointF control2 = new PointF(coords[(index + 1) * 2], coords[(index + 1) * 2 + 1]);
            PointF end = new PointF(coords[(index + 2) * 2], coords[(index + 2) * 2 + 1]);
            List<PointF> curvePoints = new ArrayList<>();
            if (!flattenCurve(start.getX(), start.getY(), control1.getX(), control1.getY(), control2.getX(), control2.getY(), end.getX(), end.getY(), tolerance, 0, curvePoints)) {
                curvePoints.clear();
                return false;
            } else {
                if (curvePoints.size() > 0) {
                    points.add(curvePoints.get(0));
                    types.add((byte)1);
                }

                byte lineType = 1;

                for(int i = 1; i < curvePoints.size(); ++i) {
                    points.add(curvePoints.get(i));
                    types.add(lineType);
                }

                curvePoints.clear();
                return true;
            }
        } else {
            return false;
        }
    }

    // Replaces curves with line segments; if flattening fails the path collapses to the origin.
    public boolean stroke(Matrix matrix, float tolerance) {
        List points = new ArrayList();
        // points and types grow in step, one entry per control point of the path to be rebuilt.
        List types = new ArrayList();
        // With a matrix, the path is replaced by the transformed corners of its own bounding box,
        // not by the transformed path. Those corners form only lines, so the method then returns
        // at the curve check.
        if (matrix != null) {
            Rectangle2D bounds = this.getBounds2D();
            this.reset();
            this.appendShape(matrix.toAffineTransform().createTransformedShape(bounds));
        }

        // Paths without cubics, including empty ones, return true unchanged.
        if (!this.hasCurves()) {
            return true;
        } else {
            // coords and pointTypes run in parallel per control point, so index i reads pair i and
            // byte i.
            float[] coords = this.getCoords();
            byte[] pointTypes = this.getPointTypes();

            for(int i = 0; i < coords.length / 2; ++i) {
                PointF point = new PointF(coords[i * 2], coords[i * 2 + 1]);
                byte type = pointTypes[i];
                // The low two bits equal 3 only for cubic entries, whatever close or flag bits are
                // set. Here i points at the first of the three; after flattening, i += 2 plus the
                // loop step moves past the end point.
                if ((type & 3) == 3) {
                    if (!flattenSegment(coords, i, Math.abs(tolerance), points, types)) {
                        // The four origin points are a move and three lines; break leaves the loop
                        // so nothing else is copied.
                        PointF origin = new PointF(0.0F, 0.0F);
                        points = new ArrayList();
                        types = new ArrayList();
                        points.add(origin);
                        types.add((byte)0);
                        points.add(origin);
                        types.add((byte)1);
                        points.add(origin);
                        types.add((byte)1);
                        points.add(origin);
                        types.add((byte)1);
                        break;
                    }

                    i += 2;
                } else {
                    points.add(point);
                    types.add(type);
                }
            }

            // The replay uses the collected points. 33 and 161 are the flagged forms of a line and
            // a closing line, 129 and 161 draw their line before closing, and any other value
            // throws. reset has cleared the flags, so the rebuilt path carries none.
            this.reset();

            for(int i = 0; i < types.size(); ++i) {
                int pointType = (Byte)types.get(i) & 255;
                switch (pointType) {
                    case 0:
                        this.moveTo(((PointF)points.get(i)).getX(), ((PointF)points.get(i)).getY());
                        break;
                    case 1:
                    case 33:
                        this.lineTo(((PointF)points.get(i)).getX(), ((PointF)points.get(i)).getY());
                        break;
                    case 4:
                    case 129:
                    case 161:
                        if (pointType == 129 || pointType == 161) {
                            this.lineTo(((PointF)points.get(i)).getX(), ((PointF)points.get(i)).getY());
                        }

                        this.closePath();
                        break;
                    default:
                        throw new IllegalStateException("Invalid path point type=" + pointType);
                }
            }

            return true;
        }
    }

    /**
     * Looks for cubic segments only and stops at the first one; quadratic segments do not count.
     */
    public boolean hasCurves() {
        float[] segment = new float[6];

        for(PathIterator iterator = this.getPathIterator((AffineTransform)null); !iterator.isDone(); iterator.next()) {
            if ((byte)iterator.currentSegment(segment) == 3) {
                return true;
            }
        }

        return false;
    }

    /**
     * Writes into the rectangle already held by the holder and returns false only when it is null.
     * An empty path gives a zero rectangle. Otherwise a deep copy is flattened with tolerance 25
     * and measured at its control points, so this path stays unchanged.
     */
    public boolean fillBounds(Holder<FloatRectangle> boundsHolder, Matrix matrix, Pen pen) {
        FloatRectangle bounds = boundsHolder.value;
        if (bounds == null) {
            return false;
        } else if (this.getPathIterator((AffineTransform)null).isDone()) {
            bounds.setX(0.0F);
            bounds.setY(0.0F);
            bounds.setWidth(0.0F);
            bounds.setHeight(0.0F);
            return true;
        } else {
            PathGeometry flattened = (PathGeometry)this.deepClone();
            if (flattened.stroke(matrix, 25.0F)) {
                float[] coords = flattened.getCoords();
                PointF first = new PointF(coords[0], coords[1]);
                bounds.setX(first.getX());
                bounds.setY(first.getY());
                // A single point gives zero size and skips the pen padding.
                if (flattened.getPointCount() == 1) {
                    bounds.setWidth(0.0F);
                    bounds.setHeight(0.0F);
                    return true;
                }

                // Width and height hold the maximum coordinates until the loop ends.
                bounds.setWidth(first.getX());
                bounds.setHeight(first.getY());

                for(int i = 1; i < coords.length / 2; ++i) {
                    PointF point = new PointF(coords[i * 2], coords[i * 2 + 1]);
                    if (point.getX() < bounds.getX()) {
                        bounds.setX(point.getX());
                    }

                    if (point.getY() < bounds.getY()) {
                        bounds.setY(point.getY());
                    }

                    if (point.getX() > bounds.getWidth()) {
                        bounds.setWidth(point.getX());
                    }

                    if (point.getY() > bounds.getHeight()) {
                        bounds.setHeight(point.getY());
                    }
                }

                // Turns the maxima into sizes: points (2,3) and (10,7) give x 2, y 3, width 8 and
                // height 4.
                bounds.setWidth(bounds.getWidth() - bounds.getX());
                bounds.setHeight(bounds.getHeight() - bounds.getY());
                // Pen widths under 1 count as 1, and half the width is added on each side. Width 4
                // turns x 2, y 3, width 8, height 4 into x 0, y 1, width 12, height 8.
                if (pen != null) {
                    float penWidth = pen.getWidth() < 1.0F ? 1.0F : pen.getWidth();
                    float halfWidth = penWidth / 2.0F;
                    bounds.setX(bounds.getX() - halfWidth);
                    bounds.setY(bounds.getY() - halfWidth);
                    bounds.setWidth(bounds.getWidth() + penWidth);
                    bounds.setHeight(bounds.getHeight() + penWidth);
                }
            }

            return true;
        }
    }

    /**
     * Measures with fillBounds, then casts each field to int separately, truncating toward zero,
     * so x 1.6 and width 2.6 become 1 and 2. Returns false when the holder's rectangle is null or
     * fillBounds fails.
     */
    public boolean fillIntBounds(Holder<IntRectangle> boundsHolder, Matrix matrix, Pen pen) {
        FloatRectangle floatBounds = new FloatRectangle();
        IntRectangle bounds = boundsHolder.value;
        if (this != null && bounds != null) {
            if (!this.fillBounds(new Holder<>(floatBounds), matrix, pen)) {
                return false;
            } else {
                bounds.setX((int)floatBounds.getX());
                bounds.setY((int)floatBounds.getY());
                bounds.setWidth((int)floatBounds.getWidth());
                bounds.setHeight((int)floatBounds.getHeight());
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Wraps this path's own iterator for the same transform, passing the given flatness.
     */
    @Override
    public PathIterator getPathIterator(AffineTransform transform, double flatness) {
        return new FlatteningPathIterator(this.getPathIterator(transform), flatness);
    }

    /**
     * Flags are cleared along with the path because they index control points of the old contents.
     * The winding rule is set back to normalizeFlag(0).
     */
    @Override
    public void reset() {
        super.reset();
        this.setWindingRule(normalizeFlag(0));
        this.flaggedIndices.clear();
    }

    public static int normalizeFlag(int flag) {
        return flag == 0 ? 0 : (flag == 1 ? 1 : flag);
    }

    /**
     * Applies transform in place to count / 2 points, starting at float offset in the getCoords
     * array, where count is a number of floats. For example, offset 2 with count 4 moves points 1
     * and 2 and leaves the rest. The path is then replayed from the saved segment types, and the
     * reset clears any flagged indices.
     */
    public void transform(AffineTransform transform, int offset, int count) {
        float[] coords = this.getCoords();
        ArrayList types = new ArrayList();

        byte type;
        for(PathIterator iterator = this.getPathIterator((AffineTransform)null); !iterator.isDone(); iterator.next()) {
            type = (byte)iterator.currentSegment(new float[6]);
            types.add(type);
        }

        transform.transform(coords, offset, coords, offset, count / 2);
        this.reset();
        int index = 0;
        Iterator typeIterator = types.iterator();

        while(typeIterator.hasNext()) {
            type = (Byte)typeIterator.next();
            switch (type) {
                case 0:
                    this.moveTo(coords[index++], coords[index++]);
                    break;
                case 1:
                    this.lineTo(coords[index++], coords[index++]);
                    break;
                case 2:
                    this.quadTo(coords[index++], coords[index++], coords[index++], coords[index++]);
                    break;
                case 3:
                    this.curveTo(coords[index++], coords[index++], coords[index++], coords[index++], coords[index++], coords[index++]);
                    break;
                case 4:
                    this.closePath();
                    break;
                default:
                    throw new IllegalStateException("Invalid path point type=" + type);
            }
        }

    }

    /**
     * Flags the path's current final control point.
     */
    public void markLastPoint() {
        this.markPoint(this.getControlPointCount());
    }

    /**
     * count is a number of points, so the stored index is count - 1. Zero or negative counts are
     * ignored, and repeats collapse in the set.
     */
    public void markPoint(int count) {
        if (count > 0) {
            this.flaggedIndices.add(count - 1);
        }

    }

    // Inserts a close before every move that does not follow one.
    public void closeSubpaths() {
        float[] coords = this.getCoords();
        ArrayList types = new ArrayList();

        byte type;
        for(PathIterator iterator = this.getPathIterator((AffineTransform)null); !iterator.isDone(); iterator.next()) {
            type = (byte)iterator.currentSegment(new float[6]);
            types.add(type);
        }

        int index;
        // After an insert, the move shifts to index + 1 and is checked next with the new close
        // before it, so each move gets at most one close. The loop starts at 1, so a leading move
        // gets none, and a last open subpath is left open.
        for(index = 1; index < types.size(); ++index) {
            if ((Byte)types.get(index) == 0 && (Byte)types.get(index - 1) != 4) {
                types.add(index, (byte)4);
            }
        }

        index = 0;
        // reset clears flagged indices, so marks do not survive this call.
        this.reset();

        for(int i = 0; i < types.size(); ++i) {
            type = (Byte)types.get(i);
            switch (type) {
                case 0:
                    this.moveTo(coords[index++], coords[index++]);
                    break;
                case 1:
                    this.lineTo(coords[index++], coords[index++]);
                    break;
                case 2:
                    this.quadTo(coords[index++], coords[index++], coords[index++], coords[index++]);
                    break;
                case 3:
                    this.curveTo(coords[index++], coords[index++], coords[index++], coords[index++], coords[index++], coords[index++]);
                    break;
                case 4:
                    this.closePath();
            }
        }

    }

    /**
     * Closes carry no coordinates, so a path ending in a close returns its last drawn point. An
     * empty path throws ArgumentException2.
     */
    public PointF getLastPoint() {
        float[] coords = this.getCoords();
        if (coords.length == 0) {
            throw new ArgumentException2("Invalid parameter used.");
        } else {
            return new PointF(coords[coords.length - 2], coords[coords.length - 1]);
        }
    }

    // Rebuilds the path when it has quadratic segments: quads become cubics and
    // lines back to the subpath start become closes.
    private void rebuild() {
        ArrayList types = new ArrayList();
        boolean noQuads = true;

        for(PathIterator iterator = this.getPathIterator((AffineTransform)null); !iterator.isDone(); iterator.next()) {
            byte type = (byte)iterator.currentSegment(new float[6]);
            types.add(type);
            if (type == 2) {
                noQuads = false;
            }
        }

        // Paths without quadratic segments are left untouched, so in that case lines back to the
        // start stay lines.
        if (!noQuads) {
            float[] coords = this.getCoords();
            this.reset();
            float subpathX = 0.0F;
            float subpathY = 0.0F;
            int index = 0;

            for(int i = 0; i < types.size(); ++i) {
                switch ((Byte)types.get(i)) {
                    case 0:
                        // Remembers where the subpath began so that a later line back to it can be
                        // recognized.
                        subpathX = coords[index++];
                        subpathY = coords[index++];
                        this.moveTo(subpathX, subpathY);
                        break;
                    case 1:
                        float lineX = coords[index++];
                        float lineY = coords[index++];
                        // A line ending at the subpath start becomes a close, unless it comes
                        // straight after the move or the next segment is already a close. In those
                        // two cases the line is dropped.
                        if (lineX != subpathX || lineY != subpathY) {
                            this.lineTo(lineX, lineY);
                            break;
                        }

                        if (i > 0 && (Byte)types.get(i - 1) != 0 && (i + 1 >= types.size() || (Byte)types.get(i + 1) != 4)) {
                            this.closePath();
                        }
                        break;
                    case 2:
                        // The start is the last pair read, which is the point the previous segment
                        // ended on.
                        float startX = coords[index - 2];
                        float startY = coords[index - 1];
                        // Degree elevation: the first control is start + 2/3 (control - start),
                        // and the second is the first + 1/3 (end - start). For start (0,0),
                        // control (3,6) and end (6,0) this gives (2,4) and (4,4).
                        float factorX = 0.6666667F;
                        float factorY = 0.6666667F;
                        float ctrl1X = startX + factorX * (coords[index++] - startX);
                        float ctrl1Y = startY + factorY * (coords[index++] - startY);
                        float endX = coords[index++];
                        float endY = coords[index++];
                        float offsetX = 0.33333334F * (endX - startX);
                        float offsetY = 0.33333334F * (endY - startY);
                        float ctrl2X = ctrl1X + offsetX;
                        float ctrl2Y = ctrl1Y + offsetY;
                        this.curveTo(ctrl1X, ctrl1Y, ctrl2X, ctrl2Y, endX, endY);
                        break;
                    case 3:
                        this.curveTo(coords[index++], coords[index++], coords[index++], coords[index++], coords[index++], coords[index++]);
                        break;
                    case 4:
                        this.closePath();
                }
            }

        }
    }

    /**
     * Returns the live set, so changes made through it show up in getPointTypes.
     */
    public HashSet<Integer> getFlaggedIndices() {
        return this.flaggedIndices;
    }
}

/*
 * Builds and queries a mutable 2D path whose geometry lives in a wrapped PathGeometry, fetched
 * through getShapePath. Figures are added as lines, arcs, cubic curves, ellipses, pies, polygons,
 * rectangles, cardinal splines and text glyph outlines. A one-shot flag, startNewFigure, decides
 * whether the next open figure joins the current subpath or begins a new one: takeNewSubpath reads
 * and clears it, while methods that append closed figures or end a subpath set it again. Points
 * and type bytes go out through ShapePath snapshots and come back in through setPointsAndTypes. In
 * the type bytes the low three bits give the segment kind and the 0x80 bit closes a subpath.
 * Bounds, transforms, flattening, stroking and splitting all work on that same geometry.
 */
package com.belvovio.signature.internal.c.a.s.i.gradient;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.InsufficientMemoryException;
import com.belvovio.signature.internal.animation.exceptions.InvalidEnumArgumentException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.animation.exceptions.NullReferenceException;
import com.belvovio.signature.internal.c.a.s.i.codec.Canvas;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PathDrawer;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.PointInt;
import com.belvovio.signature.internal.c.a.s.i.codec.ShapeWrapper;
import com.belvovio.signature.internal.c.a.s.i.codec.StringFormat;
import com.belvovio.signature.internal.c.a.s.i.geom.DualNumber;
import com.belvovio.signature.internal.c.a.s.i.geom.FlatteningPathIterator;
import com.belvovio.signature.internal.c.a.s.i.geom.PathGeometry;
import com.belvovio.signature.internal.c.a.s.i.geom.PointMath;
import com.belvovio.signature.internal.c.a.s.i.pixelformat.TabWidthCalculator;
import com.belvovio.signature.internal.c.a.s.i.font.FontHelper;
import com.belvovio.signature.internal.text.layout2.TextBlockLayout;
import com.belvovio.signature.internal.text.layout2.TextElement;
import com.belvovio.signature.internal.c.a.s.i.util.Holder;
import com.belvovio.signature.internal.c.a.s.ms.System.DeepCloneable;

import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the fill rule both as a field and as a flag on the geometry, and tracks whether the next
 * appended open figure must start a new subpath.
 */
public final class DrawingPath extends ShapeWrapper implements DeepCloneable
{
    /**
     * Fill rule reported by getFillRule; setFillRule accepts only 0 or 1, but the int constructors
     * store whatever value they are given.
     */
    private int fillRule = 0;
    // when set, the next appended figure starts a new subpath instead of connecting to the current one
    private boolean startNewFigure = true;

    /**
     * Every method reads the geometry through this cast, so after appendPathIterator swaps the
     * wrapped shape, later calls see the new geometry.
     */
    public PathGeometry getShapePath()
    {
        return (PathGeometry)getShape();
    }

    private DrawingPath(PathGeometry path)
    {
        super(path);
    }

    /**
     * Used by fromShape, which passes a GeneralPath unchanged into a new PathGeometry.
     */
    private DrawingPath(GeneralPath path)
    {
        super(new PathGeometry(path));
    }

    public DrawingPath()
    {
        this(0);
    }

    /**
     * For values other than 0 or 1 the geometry flag keeps its default, but the field still
     * records the value and getFillRule returns it.
     */
    public DrawingPath(int fillRule)
    {
        this(new PathGeometry());
        if (fillRule == 0 || fillRule == 1)
            getShapePath().setFlag(PathGeometry.normalizeFlag(fillRule));
        this.fillRule = fillRule;
    }

    public DrawingPath(PointF[] points, byte[] types)
    {
        this(points, types, 0);
    }

    /**
     * The types array may be changed in place: setPointsAndTypes rewrites the first entry to 0
     * when it is not a move.
     */
    DrawingPath(DualNumber[] pts, byte[] types, int fillRule)
    {
        this(new PathGeometry());
        // Sets both the geometry flag and the fillRule field that getFillRule reports.
        getShapePath().setFlag(PathGeometry.normalizeFlag(fillRule));
        this.fillRule = fillRule;
        // Points are replayed only after the flag and field are set, so the rebuilt geometry is
        // created under the requested fill rule.
        setPointsAndTypes(pts, types);
    }

    public DrawingPath(PointF[] points, byte[] types, int fillRule)
    {
        this(DualNumber.fromVArray(points), types, fillRule);
    }

    @Override
    public Object deepClone()
    {
        // Deep-clones the geometry and copies both fields, so the clone connects or starts its
        // next figure exactly as this path would.
        DrawingPath p = new DrawingPath((PathGeometry)getShapePath().deepClone());
        p.fillRule = fillRule;
        p.startNewFigure = startNewFigure;
        return p;
    }

    /**
     * Every branch yields the fillRule field: when the flag differs the field is returned
     * directly, and otherwise the flag equals the field.
     */
    public int getFillRule()
    {
        int flag = getShapePath().getFlag();
        if (flag != fillRule)
            return fillRule;
        if (flag == 0)
            return 0;
        if (flag == 1)
        {
            return 1;
        }
        return flag;
    }

    public void setFillRule(int value)
    {
        // Only 0 and 1 are valid, so for example 2 or -1 throws before the geometry is touched.
        if (value < 0 || value > 1)
            throw new InvalidEnumArgumentException("value");
        getShapePath().setFlag(PathGeometry.normalizeFlag(value));
        fillRule = value;
    }

    /**
     * A new ShapePath snapshot is built on each call; getPointTypes builds two and getPoints
     * three, counting the one inside getPointCount.
     */
    public ShapePath getPointsReader()
    {
        return new ShapePath(getShapePath());
    }

    public PointF[] getPoints()
    {
        // An empty path throws here instead of returning an empty array, so callers must check
        // getPointCount first.
        if (getPointCount() < 1)
        {
            throw new ArgumentException2("Parameter is invalid");
        }
        return getPointsReader().getPoints();
    }

    public byte[] getPointTypes()
    {
        if (getPointsReader().getTypes().length < 1)
        {
            throw new ArgumentException2("Parameter is invalid");
        }
        return getPointsReader().getTypes();
    }

    public int getPointCount()
    {
        // The count is found by materializing the whole points array, so its cost grows with the
        // size of the path.
        return getPointsReader().getPoints().length;
    }

    public void appendArcSegment(IntRectangle bounds, float startAngle, float sweepAngle)
    {
        appendArcInts(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), startAngle, sweepAngle);
    }

    public void appendArcInBounds(FloatRectangle bounds, float startAngle, float sweepAngle)
    {
        appendArc(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), startAngle, sweepAngle);
    }

    public void appendArcInts(int x, int y, int width, int height, float startAngle, float sweepAngle)
    {
        appendArc(x, y, width, height, startAngle, sweepAngle);
    }

    /**
     * Angles are in degrees and are negated for Arc2D, whose positive direction is
     * counterclockwise on screen. The arc joins the current open subpath unless a new figure is
     * pending.
     */
    public void appendArc(float x, float y, float width, float height, float startAngle, float sweepAngle)
    {
        // k is the squared aspect ratio; for example a 200 by 100 box gives k = 4.
        double k = width / height;
        k *= k;
        double start = computeArcAngle(k, startAngle);
        // The sweep is taken as the difference of two converted angles because the conversion is
        // not linear. With k = 4, start 0 maps to 0 and end 45 maps to about 63.43, so the Arc2D
        // sweep is about 63.43.
        double sweep = computeArcAngle(k, startAngle + sweepAngle) - start;
        Arc2D.Double arc = new Arc2D.Double(x, y, width, height,
                -start, -sweep, 0);
        // takeNewSubpath clears the pending flag here, so a second arc appended right after this
        // one connects to it.
        getShapePath().appendShape(arc, !takeNewSubpath());

        // For a non-circular quarter arc starting at 90 or 270, this appends a zero-length cubic
        // whose two control points and end point all equal the arc's end. That adds three points
        // without changing the drawn shape.
        if (width != height && (startAngle == 270 || startAngle == 90) && sweepAngle == 90)
        {
            PointF lastPnt = getShapePath().getLastPoint();
            if (lastPnt != null)
                getShapePath().curveTo(lastPnt.getX(), lastPnt.getY(),
                        lastPnt.getX(), lastPnt.getY(),
                        lastPnt.getX(), lastPnt.getY());
        }
    }

    // Converts an angle on the ellipse to the parametric angle used by Arc2D; k is the squared width/height ratio.
    static double computeArcAngle(double k, double angle)
    {
        // acos gives a value in 0..90 from the tangent; the switch then places it in the quadrant
        // of the original angle.
        double t = Math.tan(Math.toRadians(angle));
        double result = Math.toDegrees(Math.acos(1 / Math.sqrt(k * (t * t) + 1)));
        // The quadrant is taken from the whole degrees: 135 gives 1, so with k = 1 the base 45
        // becomes 180 - 45 = 135.
        switch (Math.abs((int)angle) / 90 &3)
        {
            case 1:
                result = 180 - result;
                break;
            case 2:
                result = 180 + result;
                break;
            case 3:
                result = 360 - result;
                break;
        }
        if (angle < 0) result = -result;
        // Whole turns are added back. For 450 with k = 1 the quadrant is 5 & 3 = 1, the base is
        // 90, so the result is 180 - 90 + 360 = 450. A value of -45 gives -45.
        return result + (int)angle / 360 * 360;
    }

    public void appendCubic(PointF a, PointF b, PointF c, PointF d)
    {
        appendCubicCurve(a.getX(), a.getY(), b.getX(), b.getY(), c.getX(), c.getY(), d.getX(), d.getY());
    }

    public void appendCubicCurve(float x1, float y1, float x2, float y2,
                                 float x3, float y3, float x4, float y4)
    {
        CubicCurve2D.Float curve = new CubicCurve2D.Float(x1, y1, x2, y2, x3, y3, x4, y4);
        // Like the arc, the curve connects to the current open subpath unless a new figure is
        // pending, and the pending flag is consumed.
        getShapePath().appendShape(curve, !takeNewSubpath());
    }

    private void appendCubicPoints(DualNumber[] pnts)
    {
        if (pnts == null)
        {
            throw new ArgumentNullException2("points");
        }
        // The count must be 3n+1 points, so 4, 7 and 10 are accepted while 5 or 6 throw. Seven
        // points give two curves sharing point 3.
        if ((pnts.length < 4) || ((pnts.length % 3) != 1))
        {
            throw new ArgumentException2("points");
        }
        appendCubicCurve(pnts[0].getReal().floatValue(), pnts[0].getImag().floatValue(),
                pnts[1].getReal().floatValue(), pnts[1].getImag().floatValue(),
                pnts[2].getReal().floatValue(), pnts[2].getImag().floatValue(),
                pnts[3].getReal().floatValue(), pnts[3].getImag().floatValue());
        // Each extra curve starts at the previous end point, so only its two control points and
        // its end point are read.
        for (int i = 4; i < pnts.length; i += 3)
            getShapePath().curveTo(pnts[i].getReal().floatValue(), pnts[i].getImag().floatValue(),
                    pnts[i + 1].getReal().floatValue(), pnts[i + 1].getImag().floatValue(),
                    pnts[i + 2].getReal().floatValue(), pnts[i + 2].getImag().floatValue());
    }

    public void appendCubicPoints(PointF[] points)
    {
        appendCubicPoints(DualNumber.fromVArray(points));
    }

    /**
     * An ellipse is always its own closed figure: it never connects, and it sets the flag so the
     * next open figure does not join it.
     */
    public void appendEllipse(float x, float y, float width, float height)
    {
        Ellipse2D.Float ellipse = new Ellipse2D.Float(x, y, width, height);
        getShapePath().appendShape(ellipse, false);
        startNewFigure = true;
    }

    public void appendEllipseInBounds(FloatRectangle bounds)
    {
        appendEllipse(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    public void appendLine(float x1, float y1, float x2, float y2)
    {
        Line2D.Float line = new Line2D.Float(x1, y1, x2, y2);
        getShapePath().appendShape(line, !takeNewSubpath());
    }

    public void appendLine(PointF a, PointF b)
    {
        appendLine(a.getX(), a.getY(), b.getX(), b.getY());
    }

    public void appendLineInts(int x1, int y1, int x2, int y2)
    {
        appendLine(x1, y1, x2, y2);
    }

    private void appendLines(DualNumber[] points)
    {
        if (points == null)
        {
            throw new ArgumentNullException2("Value of 'points' cannot be null");
        }
        if (points.length == 0)
        {
            throw new ArgumentException2("Value of 'points' cannot be empty");
        }
        // takeNewSubpath sits first in the condition so it is always evaluated and always clears
        // the pending flag, even when the path is closed.
        if (!takeNewSubpath() && !getShapePath().isClosed())
        {
            // A connecting line is added only when the first point differs from the current end,
            // which avoids a zero-length segment.
            if (points[0].getReal().floatValue() != getCurrentPoint().getX()
                    || points[0].getImag().floatValue() != getCurrentPoint().getY())
            {
                getShapePath().lineTo(points[0].getReal().floatValue(), points[0].getImag().floatValue());
            }
        }
        else
        {
            getShapePath().moveTo(points[0].getReal().floatValue(), points[0].getImag().floatValue());
        }
        for (int i = 1; i < points.length; i++)
        {
            getShapePath().lineTo(points[i].getReal().floatValue(), points[i].getImag().floatValue());
        }
    }

    public void appendLines(PointF[] points)
    {
        appendLines(DualNumber.fromVArray(points));
    }

    /**
     * Angles are converted as in appendArc, but the arc is built with the pie closure type in a
     * scratch path so that its points and types can be edited before use.
     */
    public void appendPie(float x, float y, float width, float height, float startAngle, float sweepAngle)
    {
        double k = width / height;
        k *= k;
        double start = computeArcAngle(k, startAngle);
        double sweep = computeArcAngle(k, startAngle + sweepAngle) - start;
        Arc2D.Double arc = new Arc2D.Double(x, y, width, height,
                -start, -sweep, 2);
        DrawingPath pie = new DrawingPath();
        pie.getShapePath().appendShape(arc, false);
        PointF[] points = pie.getPoints();
        byte[] types = pie.getPointTypes();
        // rotate the points so that the last one comes first
        PointF last = points[points.length - 1];
        for (int i = types.length - 1; i >= 1; i--)
        {
            points[i] = points[i - 1];
        }
        points[0] = last;
        // Type 1 makes the second point a line target. -125 is the byte 0x83, which
        // setPointsAndTypes reads as a cubic point (low bits 3) carrying the close bit 0x80.
        types[1] = 1;
        types[types.length - 1] = -125;
        // For a full-turn pie starting at 0, the first, second and last points snap to the
        // truncated vertical center. For example y = 10 and height = 25 gives 22.
        if (startAngle == 0 && sweepAngle % 360 == 0)
        {
            points[0].setY((int)(y + height / 2));
            points[1].setY(points[0].getY());
            points[points.length - 1].setY(points[0].getY());
        }
        // Rebuilding through the points/types constructor turns the edited arrays back into
        // geometry, which is appended unconnected.
        getShapePath().appendShape(new DrawingPath(points, types).getShapePath(), false);
        startNewFigure = true;
    }

    public void appendPieInBounds(IntRectangle bounds, float startAngle, float sweepAngle)
    {
        appendPie(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), startAngle, sweepAngle);
    }

    private void appendPolygon(DualNumber[] points)
    {
        if (points == null)
        {
            throw new ArgumentNullException2("points");
        }
        // At least three points are needed; for example two points throw.
        if (points.length < 3)
        {
            throw new ArgumentException2("Invalid parameter used.");
        }
        getShapePath().moveTo(points[0].getReal().floatValue(), points[0].getImag().floatValue());
        for (int i = 1; i < points.length; i++)
        {
            // When more than three points are given and the last repeats the first, it is skipped
            // because closeSubpath draws that edge. A, B, C, A gives a move, two lines and a
            // close.
            if (points.length > 3 && i == points.length - 1 && points[i].sameValue(points[0]))
                break;
            getShapePath().lineTo(points[i].getReal().floatValue(), points[i].getImag().floatValue());
        }
        // The polygon always starts with its own move, never connecting to earlier figures, and it
        // leaves the new-figure flag set.
        getShapePath().closeSubpath();
        startNewFigure = true;
    }

    public void appendPolygon(PointF[] points)
    {
        appendPolygon(DualNumber.fromVArray(points));
    }

    public void appendRect(float x, float y, float width, float height)
    {
        // A zero or negative width or height adds nothing and also leaves the new-figure flag
        // untouched.
        if (width > 0 && height > 0)
        {
            getShapePath().moveTo(x, y);
            getShapePath().lineTo(x + width, y);
            getShapePath().lineTo(x + width, y + height);
            getShapePath().lineTo(x, y + height);
            getShapePath().closeSubpath();
            startNewFigure = true;
        }
    }

    public void appendRectInBounds(FloatRectangle bounds)
    {
        appendRect(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    public void addPath(DrawingPath addingPath, boolean connect)
    {
        if (addingPath == null)
        {
            throw new ArgumentNullException2("Value of 'addingPath' cannot be null");
        }
        // Connection is dropped when a new figure is pending or either path is closed.
        // takeNewSubpath runs first, so the flag is consumed on every call.
        if (takeNewSubpath() || getShapePath().isClosed() || addingPath.getShapePath().isClosed())
        {
            connect = false;
        }
        getShapePath().appendShape(addingPath.getShapePath(), connect);
    }

    public PointF getCurrentPoint()
    {
        // Can be null; appendArc checks for that before using the result.
        return getShapePath().getLastPoint();
    }

    public void reset()
    {
        getShapePath().reset();
        startNewFigure = true;
    }

    public FloatRectangle getBounds3()
    {
        return computeBounds(null, null);
    }

    public FloatRectangle getTransformedBounds(Matrix matrix)
    {
        return computeBounds(matrix, null);
    }

    private FloatRectangle computeOutlineBounds(Matrix matrix, Pen pen)
    {
        // fillBounds writes the result into the holder, and a false return is turned into an
        // exception.
        Holder<FloatRectangle> bds = new Holder<FloatRectangle>(new FloatRectangle());
        if (getShapePath().fillBounds(bds, matrix, pen))
            return bds.value;

        throw new ArgumentException2();
    }

    public FloatRectangle computeBounds(Matrix matrix, Pen pen)
    {
        FloatRectangle boundsCanvas = new FloatRectangle(new Canvas().getBounds());
        FloatRectangle boundsPath = new FloatRectangle(getShapePath().getBounds2D());
        // The outline bounds are computed only when the path's x and y are greater than the
        // canvas's and its width and height are smaller. Otherwise a copy of the canvas bounds is
        // returned. For canvas bounds of (0,0,100,100), a path at (10,10,50,50) is measured, while
        // one at x = 0 is not.
        if (!((boundsPath.getX() <= boundsCanvas.getX())) &&
                !((boundsPath.getY() <= boundsCanvas.getY())) &&
                !((boundsPath.getWidth() >= boundsCanvas.getWidth())) &&
                !((boundsPath.getHeight() >= boundsCanvas.getHeight())))
        {
            return computeOutlineBounds(matrix, pen);
        }
        return boundsCanvas.copy();
    }

    public void transform(Matrix matrix)
    {
        if (matrix == null)
        {
            throw new ArgumentNullException2("matrix");
        }
        // Transforms every coordinate in place.
        getShapePath().transform(matrix.toAffineTransform());
    }

    private void appendSplinePoints(DualNumber[] pnts, float tension)
    {
        if (pnts == null)
            throw new ArgumentNullException2("Value of 'points' cannot be null");
        if (pnts.length < 3)
            throw new ArgumentException2("Value of 'points' is not valid");
        // The array holds n+3 points: the last point, all n points, and then the first two again
        // as wrap-around neighbours. For A, B, C it is C, A, B, C, A, B.
        float[] coords = new float[(pnts.length + 3) * 2];
        int index = coords.length;
        coords[--index] = pnts[1].getImag().floatValue();
        coords[--index] = pnts[1].getReal().floatValue();
        coords[--index] = pnts[0].getImag().floatValue();
        coords[--index] = pnts[0].getReal().floatValue();
        for (int i = pnts.length - 1; i >= 0; i--)
        {
            coords[--index] = pnts[i].getImag().floatValue();
            coords[--index] = pnts[i].getReal().floatValue();
        }
        coords[--index] = pnts[pnts.length - 1].getImag().floatValue();
        coords[--index] = pnts[pnts.length - 1].getReal().floatValue();
        // With connect false the spline starts at the first point with a move. It draws closed
        // segments A to B, B to C and C to A, and closeOpenSubpath then closes the figure and sets
        // the flag.
        appendBezierSpline(coords, false, tension);
        closeOpenSubpath();
    }

    public void appendSplinePoints(PointF[] points, float tension)
    {
        appendSplinePoints(DualNumber.fromVArray(points), tension);
    }

    public void appendSpline(PointF[] points)
    {
        // 0.5 is the default tension.
        appendSpline(points, 0.5f);
    }

    private void appendSpline(DualNumber[] points, float tension)
    {
        if (points == null)
            throw new ArgumentNullException2("Value of 'points' cannot be null");
        // Uses every segment: n points give n-1 curves starting at offset 0.
        appendSplineSegments(points, 0, points.length - 1, tension);
    }

    public void appendSpline(PointF[] points, float tension)
    {
        appendSpline(DualNumber.fromVArray(points), tension);
    }

    private void appendSplineSegments(DualNumber[] points, int offset, int
            numberOfSegments, float tension)
    {
        if (points == null)
            throw new ArgumentNullException2("Value of 'points' cannot be null");
        if (points.length < 2)
            throw new ArgumentException2("Value of 'points' is not valid");
        if (numberOfSegments <= 0)
            throw new ArgumentException2("Value of 'numberOfSegments' is not valid");
        if (offset < 0)
            throw new ArgumentException2("Value of 'offset' is not valid");
        // offset plus numberOfSegments must stay below the point count, so four points allow at
        // most offset 0 with 3 segments.
        if (offset + numberOfSegments >= points.length)
            throw new ArgumentException2("Value of 'offset' or 'numberOfSegments' is not valid");
        // coords holds the count+1 used points plus one neighbour on each side, filled from the
        // end backwards.
        int count = numberOfSegments + 1;
        float[] coords = new float[count * 2 + 4];
        int index = coords.length;
        int i = offset + count;
        // When the segments reach the last point, that point is written twice so it serves as its
        // own neighbour. Four points A to D with offset 0 give A, A, B, C, D, D.
        if (i == points.length)
        {
            --i;
            coords[--index] = points[i].getImag().floatValue();
            coords[--index] = points[i].getReal().floatValue();
        }
        while (index > 0 && i >= 0)
        {
            coords[--index] = points[i].getImag().floatValue();
            coords[--index] = points[i].getReal().floatValue();
            i--;
        }
        // Space left after the loop means the run began at point 0, which then becomes its own
        // leading neighbour.
        if (index > 0)
        {
            coords[1] = points[0].getImag().floatValue();
            coords[0] = points[0].getReal().floatValue();
        }
        // The spline continues the current open subpath unless a new figure is pending, and
        // takeNewSubpath clears that flag.
        appendBezierSpline(coords, !takeNewSubpath() && !getShapePath().isClosed(), tension);
    }

    public void appendSplineSegments(PointInt[] points, int offset, int
            numberOfSegments, float tension)
    {
        appendSplineSegments(DualNumber.fromMArray(points), offset, numberOfSegments, tension);
    }

    public void appendSplineSegments(PointF[] points, int offset, int
            numberOfSegments, float tension)
    {
        appendSplineSegments(DualNumber.fromVArray(points), offset, numberOfSegments, tension);
    }

    /**
     * points holds flat x,y pairs; the first and last pairs only shape tangents. Curves run
     * between the inner pairs, with the tangent at each point equal to its next neighbour minus
     * its previous one, times tension/3.
     */
    private void appendBezierSpline(float[] points, boolean connect, float tension)
    {
        float factor = tension / 3f;
        if (connect)
        {
            // When connecting, a line to the start is added only if the start differs from the
            // current end point.
            if (points[2] != getCurrentPoint().getX() || points[3] != getCurrentPoint().getY())
            {
                getShapePath().lineTo(points[2], points[3]);
            }
        }
        else
        {
            getShapePath().moveTo(points[2], points[3]);
        }
        // The first control point is the start plus factor times the tangent (point 2 minus point
        // 0). With tension 0.5 the factor is 1/6, so a tangent of (6,0) gives an offset of (1,0).
        float tx = points[4] - points[0], ty = points[5] - points[1];
        float c1x = points[2] + tx * factor;
        float c1y = points[3] + ty * factor;
        int length = points.length - 4;
        for (int i = 2, i0, i1, i2, i3, i4, i5; i < length; i += 2)
        {
            i0 = i; i1 = i + 1; i2 = i + 2; i3 = i + 3; i4 = i + 4; i5 = i + 5;
            // dx and dy form the tangent at the segment's end point, computed from its two
            // neighbours. It gives this curve's second control point and, on the other side, the
            // next curve's first control point.
            float dx = points[i4] - points[i0], dy = points[i5] - points[i1];
            float c2x = points[i2] - factor * dx;
            float c2y = points[i3] - factor * dy;
            getShapePath().curveTo(c1x, c1y, c2x, c2y, points[i2], points[i3]);
            c1x = points[i2] + factor * dx;
            c1y = points[i3] + factor * dy;
        }
    }

    public void appendText(String s, FontFamily family, int fontStyle, float size, PointF origin, StringFormat format)
    {
        // Unit 2 is passed, and infinite width and height leave the layout box unbounded.
        appendGlyphs(s, family, size, fontStyle, 2, origin.getX(), origin.getY(), Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, format);
    }

    private void appendGlyphs(String s, FontFamily family, float size, int fontStyle, int unit, float x, float y, float
            maxWidth, float maxHeight, StringFormat format)
    {
        appendGlyphs(s, family, size, fontStyle, unit, x, y, maxWidth, maxHeight, format, false);
    }

    private void appendGlyphs(String s, FontFamily family, float size, int fontStyle, int unit, float x, float y, float
            maxWidth, float maxHeight, StringFormat format, boolean resolveFont)
    {
        if (s == null)
        {
            throw new NullReferenceException("Value of 's' cannot be null");
        }
        if (family == null)
        {
            throw new ArgumentException2("Value of 'family' cannot be null");
        }
        // NUL characters are removed before any font work.
        String str2 = s.replaceAll("\0", "");
        FontSpec origSpecScaled = null;
        FontSpec fallbackSpecScaled = null;
        FontSpec origSpec;
        String s2;
        FontSpec spec2;
        int scaleFactor = 128;
        // A non-positive size uses a tiny placeholder spec and creates no scaled specs, so the
        // unscaled branch below is taken.
        if (size <= 0f)
        {
            // non-positive size: measure with a minimal placeholder size
            origSpec = new FontSpec(family, 0.0001f, fontStyle, unit);
            s2 = FontHelper.replaceEllipsis(origSpec,
                    FontHelper.encodeSymbolText(origSpec.getName(), str2));
            spec2 = FontHelper.findFallbackFont(origSpec, s2);
        }
        else
        {
            origSpec = new FontSpec(family, size, fontStyle, unit);
            s2 = FontHelper.replaceEllipsis(origSpec, FontHelper.encodeSymbolText(origSpec.getName(), str2));
            spec2 = FontHelper.findFallbackFont(origSpec, s2);
            // size now holds the fallback font's size, and the 80 threshold below is checked
            // against that value.
            size = spec2.getSize();
            fallbackSpecScaled = new FontSpec(spec2.getFamily(), size * scaleFactor, fontStyle, unit);
            origSpecScaled = new FontSpec(origSpec.getFamily(), origSpec.getSize() * scaleFactor, fontStyle, unit);
        }
        // Below size 80 the text is laid out at 128 times scale in a scratch path, with origin and
        // limits scaled to match. The result is then multiplied by 1/128. For example size 12 is
        // laid out at 1536. Infinite limits stay infinite.
        if (fallbackSpecScaled != null && size < 80f)
        {
            DrawingPath glyphs = new DrawingPath();
            glyphs.appendGlyphRun(null, TabWidthCalculator.create(fallbackSpecScaled, format, 4), origSpecScaled, s2, x * scaleFactor, y * scaleFactor, maxWidth * scaleFactor, maxHeight * scaleFactor, format);
            glyphs.transform(new Matrix(1 / (float)scaleFactor, 0, 0, 1 / (float)scaleFactor,
                    0, 0));
            appendPath(glyphs);
        }
        else
        {
            appendGlyphRun(null, TabWidthCalculator.create(spec2, format, 4), origSpec, s2, x, y, maxWidth, maxHeight, format);
        }
    }

    private void appendGlyphRun(DrawingPath copyFrom, FontSpec f, FontSpec origSpec,
                                String text, float x, float y, float
                                        width, float height, StringFormat format)
    {
        buildGlyphPath(false, copyFrom, f, origSpec, text, x, y, width, height, format);
    }

    private DrawingPath buildGlyphPath(
            boolean createNewObj, DrawingPath copyFrom, FontSpec f,
            FontSpec origSpec, String text, float x, float y, float
            width, float height, StringFormat format)
    {
        // The only caller passes false and a null copyFrom, so glyph outlines from the layout are
        // appended to this path.
        DrawingPath dest = createNewObj ? new DrawingPath() : this;
        // Identity transform, with antialiasing and fractional metrics turned on.
        FontRenderContext frc = new FontRenderContext(null, true, true);
        TextBlockLayout layout = new TextBlockLayout(null, text, f, origSpec, frc, format, width, height, false);
        // The current control point count is recorded so the alignment transform below moves only
        // the glyph coordinates added after it.
        int current = dest.getShapePath().getControlPointCount();
        int pathCoordOffset = current * 2;
        if (pathCoordOffset > 0)
        {
            dest.getShapePath().markPoint(current);
        }

        if (copyFrom == null)
        {
            // The shape is built through createShape when the spec is italic but its font reports
            // a zero italic angle; in all other cases the element's outline is used.
            boolean useNativeShape = f.isItalic3() && (f.getFont().getItalicAngle() == 0f);
            for (TextElement element = layout.nextElement(); element != null; element = layout.nextElement())
            {
                Shape glyphShape = useNativeShape ? element.createShape(x, y, f) : element.getOutline(x, y);
                dest.getShapePath().appendShape(glyphShape, false);
            }
        }
        else
        {
            dest.addPath(copyFrom, false);
        }
        dest.closeSubpath();

        AffineTransform tx = layout.getAlignmentTransform();
        if (tx != null)
        {
            // The transform covers the range from the recorded offset to the end, so content that
            // was already in the path is not moved.
            dest.getShapePath().transform(tx, pathCoordOffset, dest.getShapePath().getCoordCount() - pathCoordOffset);
        }
        return dest;
    }

    private void appendPath(DrawingPath addingPath)
    {
        // The added path is first copied into a fresh path and then added unconnected. addPath
        // also consumes this path's pending new-figure flag.
        DrawingPath temp = new DrawingPath();
        int current = getShapePath().getControlPointCount();
        if (current * 2 > 0)
            getShapePath().markPoint(current);
        temp.addPath(addingPath, false);
        addPath(temp, false);
        closeSubpath();
    }

    public void endSubpath()
    {
        int pc = getPointCount();
        // An empty path is left unchanged, and the flag is not set either.
        if (pc < 1)
        {
            return;
        }
        PathGeometry gp = getShapePath();
        // closeSubpaths handles every subpath; the extra check then makes sure the last one is
        // closed.
        gp.closeSubpaths();
        if (!gp.isClosed())
            gp.closeSubpath();
        startNewFigure = true;
    }

    public void closeOpenSubpath()
    {
        // Closes only when there are type entries, but sets the new-figure flag even on an empty
        // path.
        if (new ShapePath(getShapePath()).getTypes().length > 0)
        {
            getShapePath().closeSubpath();
        }
        startNewFigure = true;
    }

    public void flatten()
    {
        // Uses no transform and a flatness of 0.25.
        flatten((Matrix)null, 0.25f);
    }

    public void flatten(Matrix matrix, float flatness)
    {
        AffineTransform matrixAffine = null;
        if (matrix != null)
            matrixAffine = matrix.toAffineTransform();

        // Returns without change when the geometry reports no curves. Otherwise the wrapped
        // geometry is replaced by a flattened copy, with the matrix, if any, applied during
        // iteration.
        if (!hasContent()) return;
        appendPathIterator((FlatteningPathIterator)getShapePath().getPathIterator(matrixAffine, flatness));
    }

    private void appendPathIterator(FlatteningPathIterator iter)
    {
        PathGeometry newPath = new PathGeometry();
        newPath.appendPathIterator(iter, false);
        setShape(newPath);
    }

    public void closeSubpath()
    {
        // Marks the last point instead of adding a close segment, and it does not set the
        // new-figure flag, unlike endSubpath and closeOpenSubpath.
        getShapePath().markLastPoint();
    }

    public void markDirty()
    {
        // Its only effect is that the next open figure starts a new subpath.
        startNewFigure = true;
    }

    /**
     * Reading clears the flag, so each call consumes the pending request. Appenders call it
     * exactly once, and in conditions it comes first so that short-circuiting cannot skip it.
     */
    private boolean takeNewSubpath()
    {
        boolean s = startNewFigure;
        startNewFigure = false;
        return s;
    }

    public boolean hasContent()
    {
        // Delegates to the geometry's own hasCurves, not to this class's hasCurves.
        return getShapePath().hasCurves();
    }

    public boolean hasMultipleSubpaths()
    {
        // An open path returns true without looking at the types.
        if (!getShapePath().isClosed())
            return true;

        byte[] type = getPointTypes();
        // A move (type 0) whose previous type lacks the 0x80 close bit counts as a new subpath
        // following an unclosed one.
        for (int i = 1; i < type.length; i++)
            if (type[i] == 0 && (type[i - 1] & 0x80) == 0)
                return true;

        return false;
    }

    public boolean hasCurves()
    {
        if (getPointCount() == 0)
            return false;

        // A closed geometry returns true; otherwise any type carrying the 0x80 close bit does.
        if (getShapePath().isClosed())
            return true;

        byte[] pt = getPointTypes();

        for (int i = 0; i < pt.length; i++)
            if ((pt[i] & 0x80) != 0)
                return true;

        return false;
    }

    boolean hasSignificantCurves()
    {
        if (!getShapePath().isClosed())
            return false;

        byte[] pt = getPointTypes();
        PointF[] pf = getPoints();

        int start = 0, i;
        // Scans each run of points that ends at a type with the 0x80 bit. Every consecutive triple
        // in the run is tested, so a run of points 0 to 3 checks (0,1,2) and (1,2,3). The first
        // triple that is not degenerate within 0.499 returns true.
        for (i = 0; i < pt.length; i++)
        {
            if ((pt[i] & 0x80) != 0)
            {
                int stride = i - start;
                if (stride >= 2)
                {
                    for (int j = start; j + 2 <= i; j++)
                        if (!PointMath.isDegenerate(pf[j], pf[j + 1], pf[j + 2], 0.499f))
                            return true;
                }
                start = i + 1;
            }
        }

        return false;
    }

    public void strokeWithPen(Pen pen)
    {
        strokeWithPen(pen, null);
    }

    public void strokeWithPen(Pen pen, Matrix matrix)
    {
        // 2/3 is the default tolerance.
        strokeWithPen(pen, matrix, 2 / 3f);
    }

    /// <summary>
    /// Splits this compound path to a group of simple subpaths.
    /// </summary>
    /// <param name="breakCurves">splitting curves into separate subpaths is not implemented</param>
    /// <returns>an array of simple subpaths, in the same order as in this path.</returns>
    public DrawingPath[] splitSubpaths(boolean breakCurves)
    {
        // With fewer than two points, a single deep clone is returned.
        if (getShapePath().getPointCount() < 2)
            return new DrawingPath[] { (DrawingPath)deepClone() };

        byte[] pt = getPointTypes();
        int[] subidx = new int[pt.length];
        int sp = 0;
        // Each type 0 entry marks a subpath start; subidx collects their indices in order.
        for (int i = 0; i < pt.length; i++)
            if (pt[i] == 0)
                subidx[sp++] = i;

        if (sp == 1)
            return new DrawingPath[] { (DrawingPath)deepClone() };

        PointF[] all = getPoints();

        List<DrawingPath> res = new ArrayList<DrawingPath>();
        for (int i = 0; i < sp; i++)
        {
            // A subpath runs from its start to the next start, and the last one runs to the end.
            // Starts at 0 and 4 in six entries give lengths 4 and 2.
            int len = ((i == sp - 1) ? pt.length : subidx[i + 1]) - subidx[i];
            byte[] t = new byte[len];
            PointF[] v = new PointF[len];
            for (int j = 0; j < len; j++)
            {
                // Each point is copied, so the returned subpaths hold their own PointF objects.
                v[j] = all[subidx[i] + j].copy();
                t[j] = pt[subidx[i] + j];
            }
            DrawingPath p = new DrawingPath(v, t);
            if (breakCurves)
                throw new NotImplementedException();

            res.add(p);
        }

        return res.toArray(new DrawingPath[res.size()]);
    }

    public void strokeWithPen(Pen pen, Matrix matrix, float tolerance)
    {
        if (pen == null)
        {
            throw new ArgumentNullException2("pen");
        }
        // An empty path is silently ignored, while a single-point path throws. Only paths with two
        // or more points reach PathDrawer.
        if (getPointCount() == 0)
        {
            return;
        }
        if (getPointCount() <= 1)
        {
            throw new InsufficientMemoryException("Path count must be greater than 1");
        }
        PathDrawer.fillPathWith(this, pen, matrix, tolerance);
    }

    void setPoints(PointF[] pts, byte[] types)
    {
        setPointsAndTypes(DualNumber.fromVArray(pts), types);
    }

    private void setPointsAndTypes(DualNumber[] pts, byte[] types)
    {
        if (pts == null)
        {
            throw new ArgumentNullException2("Value of 'pts' cannot be null");
        }
        if (types == null)
        {
            throw new NullReferenceException("Value of 'types' cannot be null");
        }
        if (pts.length != types.length)
        {
            throw new ArgumentException2("Value of 'pts.length' must be equal to 'types.length'");
        }
        // The geometry is cleared first, so this call replaces the content rather than appending
        // to it.
        getShapePath().reset();

        int startType = 0;
        // A first entry that is not a move is rewritten to 0 in the caller's array, so every
        // decoded path starts with a move.
        if (types.length > 0 && (types[startType] & 255 & 7) != 0)
        {
            types[startType] = 0;
        }
        for (int i = 0; i < pts.length; i++)
        {
            // The low three bits select the segment: 0 is a move, 1 a line, 3 the first of three
            // cubic points; other kinds add nothing.
            switch (types[i] & 255 & 7)
            {
                case 0:
                    getShapePath().moveTo(pts[i].getReal().floatValue(), pts[i].getImag().floatValue());
                    break;
                case 1:
                    getShapePath().lineTo(pts[i].getReal().floatValue(), pts[i].getImag().floatValue());
                    break;
                case 3:
                    // A cubic needs two following entries that are also type 3. For example
                    // {0,3,3} empties the whole path and stops, while {0,3,3,3} gives a move and
                    // one curve.
                    if ((i + 2 >= pts.length) || ((types[i + 1] & 255 & 7) != 3) ||
                            ((types[i + 2] & 255 & 7) != 3))
                    {
                        setPoints(new PointF[0], new byte[0]);
                        return;
                    }
                    float x1 = pts[i].getReal().floatValue(), y1 = pts[i].getImag().floatValue();
                    i++;
                    float x2 = pts[i].getReal().floatValue(), y2 = pts[i].getImag().floatValue();
                    i++;
                    float x3 = pts[i].getReal().floatValue(), y3 = pts[i].getImag().floatValue();
                    getShapePath().curveTo(x1, y1, x2, y2, x3, y3);
                    break;
                default:
                    break;
            }
            // After a cubic, i points at its last point, so the close bits are read from that
            // entry. Both 0x80 and 4 close the subpath.
            if ((types[i] & 255 & 0x80) != 0)
            {
                getShapePath().closeSubpath();
            }
            if ((types[i] & 255 & 4) != 0)
            {
                getShapePath().closeSubpath();
            }
            if (i == pts.length - 1 && pts.length == types.length - 1)
            {
                if ((types[i + 1] & 255 & 0x80) != 0)
                {
                    getShapePath().closeSubpath();
                }
                if ((types[i + 1] & 255 & 4) != 0)
                {
                    getShapePath().closeSubpath();
                }
            }
            // Bit 0x20 only marks the last point, through this class's closeSubpath.
            if ((types[i] & 255 & 0x20) != 0)
            {
                closeSubpath();
            }
        }
    }

    public static Shape toShape(DrawingPath d)
    {
        // A null path gives a null shape.
        if (d == null)
            return null;

        return d.getShapePath().toShape();
    }

    public static DrawingPath fromShape(Shape s)
    {
        if (s == null)
            return null;

        // A GeneralPath is handed to the dedicated constructor; any other Shape is wrapped in a
        // new PathGeometry. Either way the fillRule field starts at 0.
        if (s instanceof GeneralPath)
            return new DrawingPath((GeneralPath)s);
        else
            return new DrawingPath(new PathGeometry(s));
    }
}

package com.belvovio.signature.internal.c.a.ms.a.d.geometry;

import com.belvovio.signature.internal.external.runtime.ms.system.DeepCloneable;
import com.belvovio.signature.internal.c.a.ms.convert.NotImplementedException;
import com.belvovio.signature.internal.c.a.ms.convert.NullReferenceException;
import com.belvovio.signature.internal.external.runtime.ms.system.InvalidOperationException;
import com.belvovio.signature.internal.external.runtime.ms.system.drawing.ShapeBase;
import com.belvovio.signature.internal.external.runtime.ms.system.drawing.Rectangle;
import com.belvovio.signature.internal.c.a.ms.a.drawing.RectangleF;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Region;
import com.belvovio.signature.internal.c.a.ms.a.drawing.StringFormat;
import com.belvovio.signature.internal.external.runtime.ms.system.drawing.Point;
import com.belvovio.signature.internal.external.runtime.ms.system.drawing.PointF;
import com.belvovio.signature.internal.external.runtime.ms.system.drawing.Font;
import com.belvovio.signature.internal.c.a.ms.a.drawing.FontFamily;
import com.belvovio.signature.internal.c.a.ms.a.drawing.Pen;
import com.belvovio.signature.internal.external.runtime.ms.system.drawing.text.StringLayout;
import com.belvovio.signature.internal.external.runtime.ms.system.drawing.text.TextRun;
import com.belvovio.signature.internal.external.runtime.ms.system.ArgumentException;
import com.belvovio.signature.internal.external.runtime.ms.system.ArgumentNullException;
import com.belvovio.signature.internal.external.runtime.ms.system.arguments.ArgumentOutOfRangeException;

import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.RectangularShape;
import java.util.ArrayList;
import java.util.List;

public final class VectorPath extends ShapeBase implements DeepCloneable {

    public com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathShape getPath() {
        return (com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathShape) getShape();
    }

    private VectorPath(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathShape path)
    {
        super(path);
    }

    private int fillMode = 0;

    private boolean dirty = true;

    public VectorPath()
    {
        this((int)0);
    }

    public VectorPath(int fillMode)
    {
        this(new com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathShape());
        // Other values keep the default winding rule but are still stored in fillMode.
        if (fillMode == 0 || fillMode == 1)
        {
            getPath().setWindingRule(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathShape.getRuleByFillMode(fillMode));
        }

        this.fillMode = fillMode;
    }

    /**
     Creates a VectorPath with an array of points with the point type specified for each point.
     */
    public VectorPath(Point _pts[], byte _types[])
    {
        this(_pts, _types, (int)0);
    }

    public VectorPath(PointF _pts[], byte _types[])
    {
        this(_pts, _types, (int)0);
    }

    VectorPath(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathPoint[] pts, byte[] types, int fillMode)
    {
        this(new com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathShape());
        getPath().setWindingRule(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathShape.getRuleByFillMode(fillMode));

        applyPathData(pts, types);
    }

    public VectorPath(Point _pts[], byte _types[], int fillMode)
    {
        this(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathPoint.fromPoints(_pts), _types, fillMode);
    }

    public VectorPath(PointF _pts[], byte _types[], int fillMode)
    {
        this(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathPoint.fromPointFs(_pts), _types, fillMode);
    }

    @Override
    public Object deepClone() {
        // Copying dirty makes the clone's next append join or start a figure exactly as this
        // path's would.
        VectorPath p = new VectorPath((com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathShape) getPath().deepClone());
        p.fillMode = this.fillMode;
        p.dirty = this.dirty;
        return p;
    }

    public void setFillMode(int value)
    {
        if (value < 0 || value > 1)
        {
            throw new ArgumentOutOfRangeException("value");
        }

        getPath().setWindingRule(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathShape.getRuleByFillMode(value));
    }

    public PathData getPathData()
    {
        return new PathData(getPath());
    }

    /**
     Gets the points of this VectorPath.

     @return Returns an array of PointF containing the points in this path.
     */
    public PointF[] getPoints()
    {
        // An empty path throws here.
        if (getPointCount() < 1)
        {
            throw new ArgumentException("Parameter is invalid");
        }

        return getPathData().getPoints();
    }

    /**
     Gets the point types of this VectorPath.

     @return Returns an array of byte representing the point types of this path.
     */
    public byte[] getPathTypes()
    {
        if (getPathData().getTypes().length < 1)
        {
            throw new ArgumentException("Parameter is invalid");
        }
        return getPathData().getTypes();
    }

    /**
     Gets the point count of this VectorPath.

     @return Returns int representing number of elements in the points array.
     */
    public int getPointCount()
    {
        // Each call builds a new PathData from the shape.
        return getPathData().getPoints().length;
    }

    // PATH METHODS

    /**
     Adds an elliptical arc to the current path.
     */
    public void addArc(float x, float y, float width, float height, float startAngle, float sweepAngle)
    {
        RectangularShape shape;
        // A sweep of 360 or more becomes a full ellipse rather than an arc.
        if (sweepAngle >= 360)
        {
            shape = new Ellipse2D.Float(x, y, width, height);
        }
        else
        {
            // Both ends are converted for the ellipse's aspect; a circle (aspect 1) keeps its
            // angles.
            double aspect = width / height;
            double aspectSquare = aspect * aspect;
            double angleStbDeg = ellipseAngle(aspectSquare, startAngle);
            double angleFnsDeg = ellipseAngle(aspectSquare, startAngle + sweepAngle);
            double angleSwpDeg = angleFnsDeg - angleStbDeg;

            //Angles are negated for the opposite direction of rotation.
            shape = new Arc2D.Double(x, y, width, height, -angleStbDeg, -angleSwpDeg, Arc2D.OPEN);
        }

        // The arc joins the previous open figure unless a closed shape was added last.
        getPath().append(shape, !takeDirtyFlag());
    }

    /**
     Translation of angle from polar to ellipse system.

     @param aspectSquare square aspect of ellipse.
     @param angleDeg angle in polar system.
     @return angle in ellipse system.
     */
    static double ellipseAngle(double aspectSquare, double angleDeg)
    {
        double ang = Math.tan(Math.toRadians(angleDeg));
        double angS = Math.acos(1 / Math.sqrt(aspectSquare * (ang * ang) + 1));

        double ellipseAngle = Math.toDegrees(angS);
        // acos only yields 0 to 90, so the result is mirrored into the quadrant of the input,
        // taken from its truncated absolute value. For aspectSquare 4, an input of 135 is in
        // quadrant 1 and gives 180 - 63.43 = 116.57.
        switch (Math.abs((int) angleDeg) / 90 & 3)
        {
            case 0:
                break;
            case 1:
                ellipseAngle = 180 - ellipseAngle;
                break;
            case 2:
                ellipseAngle = 180 + ellipseAngle;
                break;
            case 3:
                ellipseAngle = 360 - ellipseAngle;
                break;
        }

        // The quadrant came from the absolute value, so negative inputs are mirrored back here:
        // -45 gives -63.43.
        if (angleDeg < 0)
        {
            ellipseAngle = -ellipseAngle;
        }

        // tan has dropped whole turns, so they are added back; the int division truncates toward
        // zero. 405 gives 63.43 + 360 = 423.43, and -45 adds 0.
        ellipseAngle += ((int) angleDeg) / 360 * 360;

        return ellipseAngle;
    }

    /**
     Adds an ellipse to the current path.
     */
    public void addEllipse(float x, float y, float width, float height)
    {
        java.awt.geom.Ellipse2D.Float shape = new java.awt.geom.Ellipse2D.Float(x, y, width, height);
        getPath().append(shape, false);
        dirty = true;
    }

    /**
     Adds an ellipse to the current path.
     */
    public void addEllipseBounds(Rectangle bounds)
    {
        addEllipse(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /**
     Adds an ellipse to the current path.
     */
    public void addEllipse(int x, int y, int width, int height)
    {
        addEllipse((float) x, (float) y, (float) width, (float) height);
    }

    /**
     Adds a line segment to the current path.
     */
    public void addLine(float x1, float y1, float x2, float y2)
    {
        Line2D.Float line = new Line2D.Float(x1, y1, x2, y2);

        // The line joins the previous open figure unless a closed shape was added last.
        getPath().append(line, !takeDirtyFlag());
    }

    /**
     Adds a line segment to the current path.
     */
    public void addLineBetweenPoints(PointF pt1, PointF pt2)
    {
        addLine(pt1.getX(), pt1.getY(), pt2.getX(), pt2.getY());
    }

    /**
     Adds a polyline to the current path.
     */
    private void appendPolylinePoints(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathPoint[] points)
    {
        if (points == null)
        {
            throw new ArgumentNullException("Value of 'points' cannot be null");
        }

        if (points.length == 0)
        {
            throw new ArgumentException("Value of 'points' cannot be empty");
        }

        // A new figure starts when the previous one was closed or a closed shape was added last;
        // otherwise the polyline continues the open figure.
        if (takeDirtyFlag() || getPath().getLastFigureClosed())
        {
            getPath().moveTo(points[0].getX().floatValue(), points[0].getY().floatValue());
        } else //Prevent one point figures
        {
            if (points[0].getX().floatValue() != getLastPoint().getX() || points[0].getY().floatValue() != getLastPoint().getY())
            {
                getPath().lineTo(points[0].getX().floatValue(), points[0].getY().floatValue());
            }
        }

        for (int i = 1; i < points.length; i++)
        {
            getPath().lineTo(points[i].getX().floatValue(), points[i].getY().floatValue());
        }
    }

    /**
     Adds a polyline to the current path.
     */
    public void addPolyline(PointF[] points)
    {
        appendPolylinePoints(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathPoint.fromPointFs(points));
    }

    /**
     Adds a polygon to the current path.
     */
    private void addPolygonPoints(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathPoint[] points)
    {
        if (points == null)
        {
            throw new ArgumentNullException("points");
        }

        // Fewer than three points cannot form a polygon and are rejected.
        if (points.length < 3)
        {
            throw new ArgumentException("Invalid parameter used.");
        }

        // A polygon always starts its own figure whatever the dirty flag says, and sets the flag
        // afterwards so later open segments do not join it.
        getPath().moveTo(points[0].getX().floatValue(), points[0].getY().floatValue());

        for (int i = 1; i < points.length; i++)
        {
            // A trailing copy of the first point is dropped because closePath already draws that
            // edge: [A, B, C, A] gives A, B, C plus the closing edge. A three-point input is kept
            // whole.
            if (points.length > 3 && i == points.length - 1 && points[i].valueEquals(points[0]))
            {
                break;
            }

            getPath().lineTo(points[i].getX().floatValue(), points[i].getY().floatValue());
        }

        getPath().closePath();
        dirty = true;
    }

    /**
     Adds a polygon to the current path.
     */
    public void addPolygon(Point[] points)
    {
        addPolygonPoints(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathPoint.fromPoints(points));
    }

    /**
     Adds a polygon to the current path.
     */
    public void addPolygonFromPoints(PointF[] points)
    {
        addPolygonPoints(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathPoint.fromPointFs(points));
    }

    /**
     Adds a rectangle to the current path.
     */
    public void addRectangle(float x, float y, float width, float height)
    {
        // A zero, negative or NaN width or height adds nothing and leaves the dirty flag as it
        // was.
        if (!(width > 0 && height > 0))
        {
            return;
        }

        getPath().moveTo(x, y);
        getPath().lineTo(x + width, y);
        getPath().lineTo(x + width, y + height);
        getPath().lineTo(x, y + height);
        getPath().closePath();
        dirty = true;
    }

    /**
     Adds a rectangle to the current path.
     */
    public void addRectangleRect(RectangleF rc)
    {
        addRectangle(rc.getX(), rc.getY(), rc.getWidth(), rc.getHeight());
    }

    /**
     Adds a rectangle to the current path.
     */
    public void addRectangleBounds(Rectangle bounds)
    {
        addRectangle(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /**
     Appends the specified VectorPath to the current path.
     */
    public void appendPath(VectorPath addingPath, boolean connect)
    {
        if (addingPath == null)
        {
            throw new ArgumentNullException("Value of 'addingPath' cannot be null");
        }

        //A connecting line is built only if possible.
        if (takeDirtyFlag() || getPath().getLastFigureClosed() || addingPath.getPath().getLastFigureClosed())
        {
            connect = false;
        }
        getPath().append(addingPath.getPath(), connect);
    }

    /**
     Get last point added to path.
     */
    public PointF getLastPoint()
    {
        return getPath().getLastPoint();
    }

    /**
     Gets the bounds of the current path.
     */
    public RectangleF getOutlineBounds()
    {
        return getWidenedBounds((Matrix)null, (Pen)null);
    }

    /**
     Gets the bounds of the path that is affected by the widening produced by the specified Pen
     using the specified transform.
     */
    private RectangleF computeOutlineBounds(Matrix matrix, Pen pen)
    {
        com.belvovio.signature.internal.external.runtime.ms.refs.Ref<RectangleF> bounds = new com.belvovio.signature.internal.external.runtime.ms.refs.Ref<RectangleF>(new RectangleF());
        if (getPath().tryGetBounds(bounds, matrix, pen))
        {
            return bounds.value;
        }

        // A failed bounds computation throws rather than returning an empty rectangle.
        throw new ArgumentException();
    }

    /**
     Gets the bounds of the path that is affected by the widening produced by the specified Pen.
     */
    public RectangleF getWidenedBounds(Matrix matrix, Pen pen)
    {
            //bounds may be heavy operation for special cases.
        RectangleF inf = new RectangleF(Region.infinite.getBounds());
        RectangleF copy = new RectangleF(getPath().getBounds2D());

        // If the path bounds reach the infinite region's bounds on any side, those bounds are
        // returned without computing the outline, and matrix and pen are not used.
        boolean isHeavyCase = copy.getX() <= inf.getX() || copy.getY() <= inf.getY() || copy.getWidth() >= inf.getWidth() || copy.getHeight() >= inf.getHeight();

        if (isHeavyCase)
        {
            return inf.copy();
        }
        else
        {
            return computeOutlineBounds(matrix, pen);
        }
    }

    /**
     Applies the specified matrix to the current path.
     */
    public void transform2(Matrix matrix)
    {
        if (matrix == null)
        {
            throw new ArgumentNullException("matrix");
        }

        getPath().transform(matrix.getNativeObject());
    }

    /**
     Returns a value indicating whether the current path contains the specified point.

     @return True if the point is contained by the current path; otherwise, false.
     */
    public boolean containsPoint(Point pt)
    {
        return this.containsPoint(pt.getX(), pt.getY(), null);
    }

    /**
     Returns a value indicating whether the current path contains the specified point.

     @return True if the point is contained by the current path; otherwise, false.
     */
    public boolean containsPoint(int x, int y, com.belvovio.signature.internal.c.a.ms.a.drawing.RenderContext renderContext)
    {
        return containsPointF((float)x, (float)y, (com.belvovio.signature.internal.c.a.ms.a.drawing.RenderContext)null);
    }

    /**
     Returns a value indicating whether the current path contains the specified point.

     @return True if the point is contained by the current path; otherwise, false.
     */
    public boolean containsPointF(float x, float y, com.belvovio.signature.internal.c.a.ms.a.drawing.RenderContext renderContext)
    {
        // Coordinates are rounded to the nearest integer, halves upward, before the test: 2.5
        // tests 3 and -2.5 tests -2.
        return getPath().contains(Math.round(x), Math.round(y));
    }

    /**
     Reverses the points in a VectorPath object.
     */
    public void reverse()
    {
        getPath().reverse();
    }

    /**
     Adds a spline curve to the current path.
     */
    public void addCurve(PointF[] points)
    {
        addCurveTension(points, 0.5f);
    }

    /**
     Appends curve to the current path.
     */
    private void addCurvePoints(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathPoint[] points, float tension)
    {
        if (points == null)
        {
            throw new ArgumentNullException("Value of 'points' cannot be null");
        }

        addCurveSegmentInternal(points, 0, points.length - 1, tension);
    }

    /**
     Appends curve to the current path.
     */
    public void addCurveTension(PointF[] points, float tension)
    {
        addCurvePoints(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathPoint.fromPointFs(points), tension);
    }

    /**
     Appends a curve.
     */
    private void addCurveSegmentInternal(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathPoint[] pts, int offset, int numberOfSegments, float tension)
    {
        if (pts == null)
        {
            throw new ArgumentNullException("Value of 'points' cannot be null");
        }

        if (pts.length < 2)
        {
            throw new ArgumentException("Value of 'points' is not valid");
        }

        if (numberOfSegments <= 0)
        {
            throw new ArgumentException("Value of 'numberOfSegments' is not valid");
        }

        if (offset < 0)
        {
            throw new ArgumentException("Value of 'offset' is not valid");
        }

        if (offset + numberOfSegments >= pts.length)
        {
            throw new ArgumentException("Value of 'offset' or 'numberOfSegments' is not valid");
        }

        //Get flat points
        int arcPts = (numberOfSegments + 1) * 2 + 4;
        int ptx = numberOfSegments + offset + 1;
        float[] flats = new float[arcPts];
        int i = arcPts;

        //Last point
        if (ptx == pts.length)
        {
            ptx--;
            i--;
            flats[i] = pts[ptx].getY().floatValue();
            i--;
            flats[i] = pts[ptx].getX().floatValue();
        }

        // The loop stops once the buffer is full, so only points from the preceding neighbour
        // onward are read. With 4 points, offset 1 and 1 segment, the buffer becomes p0 p1 p2 p3.
        for (; i > 0 && ptx >= 0; ptx--)
        {
            i--;
            flats[i] = pts[ptx].getY().floatValue();
            i--;
            flats[i] = pts[ptx].getX().floatValue();
        }

        //First point
        if (i > 0)
        {
            flats[1] = pts[0].getY().floatValue();
            flats[0] = pts[0].getX().floatValue();
        }

        // takeDirtyFlag runs first, so the flag is consumed even when the last figure is closed.
        boolean connect = !takeDirtyFlag() && !getPath().getLastFigureClosed();
        addBezierCurves(flats, connect, tension);
    }

    /**
     Appends a curve to the current path.
     */
    public void addCurveSegment(Point[] pts, int offset, int numberOfSegments, float tension)
    {
        addCurveSegmentInternal(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathPoint.fromPoints(pts), offset, numberOfSegments, tension);
    }

    /**
     Appends a curve to the current path.
     */
    public void addCurveSegmentPoints(PointF[] pts, int offset, int numberOfSegments, float tension)
    {
        addCurveSegmentInternal(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathPoint.fromPointFs(pts), offset, numberOfSegments, tension);
    }

    /**
     Appends a list of bezier curves.

     @param connect Connect a new curve to a recent one.
     */
    private void addBezierCurves(float[] coords, boolean connect, float tension)
    {
        float scale = tension / 3;
        if (connect)
        {
            //Prevent one point figures
            if (coords[2] != getLastPoint().getX() || coords[3] != getLastPoint().getY())
            {
                getPath().lineTo(coords[2], coords[3]);
            }
        }
        else
        {
            getPath().moveTo(coords[2], coords[3]);
        }

        float ctrlPointX1;
        float ctrlPointY1;
        float ctrlPointX2;
        float ctrlPointY2;

        float deltax = coords[4] - coords[0];
        float deltay = coords[5] - coords[1];

        // calculate control points
        ctrlPointX1 = coords[2] + scale * deltax;
        ctrlPointY1 = coords[3] + scale * deltay;

        int end = coords.length - 4;
        // There is one curve per inner point after the first: for 12 floats, i = 2, 4 and 6 give
        // three curves.
        for (int i = 2; i < end; i += 2)
        {
            deltax = coords[i + 4] - coords[i];
            deltay = coords[i + 5] - coords[i + 1];

            // calculate control points
            ctrlPointX2 = coords[i + 2] - scale * deltax;
            ctrlPointY2 = coords[i + 3] - scale * deltay;

            //figure - three bezier points (two control and one target)
            getPath().curveTo(ctrlPointX1, ctrlPointY1, ctrlPointX2, ctrlPointY2, coords[i + 2], coords[i + 3]);

            // prepare for the next iteration
            ctrlPointX1 = coords[i + 2] + scale * deltax;
            ctrlPointY1 = coords[i + 3] + scale * deltay;
        }
    }

    public void drawString(String s, FontFamily family, int style, float emSize, Point origin, StringFormat format)
    {
        drawStringInternal(s, family, emSize, style, 2, origin.getX(), origin.getY(), Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, format);
    }

    private void drawStringInternal(String s, FontFamily family, float emSize, int style, int unit, float originX, float originY, float maxWidth, float maxHeight, StringFormat format)
    {
        if (s == null)
        {
            throw new NullReferenceException("Value of 's' cannot be null");
        }

        if (family == null)
        {
            throw new ArgumentException("Value of 'family' cannot be null");
        }

        // NUL characters are removed before font resolution and layout.
        String message = s.replaceAll("\0", "");

        Font emscaledFont = null;

        Font inputFont = null;

        int emScale = 128;

        // A non-positive size is laid out with a tiny font and no enlarged copy, so it takes the
        // direct path below.
        if (emSize <= 0)
        {
            inputFont = new Font(family, 0.0001f, style, unit);
            inputFont = FontFamily.resolveFont(inputFont, message);
        }
        else
        {
            inputFont = new Font(family, emSize, style, unit);
            inputFont = FontFamily.resolveFont(inputFont, message);
            // The enlarged font reuses the family that resolveFont chose for the text, so both
            // outlines come from the same face.
            emscaledFont = new Font(inputFont.getFamily(), emSize * emScale, style, unit);
        }

        // Sizes of 80 and above are outlined directly at their own size.
        if (emscaledFont == null || !(emSize < 80))
        {
            appendTextOutline(null, inputFont, message, originX, originY, maxWidth, maxHeight, format);
            return;
        }

        // The enlarged text goes into a separate path so the scale below touches only the text,
        // not geometry already in this path.
        VectorPath outline = new VectorPath();

        //Small text is outlined with an enlarged font first.
        outline.appendTextOutline(null, emscaledFont, message, 0, 0, maxWidth * emScale, maxHeight * emScale, format);

        //Scale down.
        float scale = 1f / emScale;
        // The 1/128 scale returns the outline to the requested size, and the translation moves it
        // from 0,0 to the origin. For emSize 10 the outline is built at 1280 and scaled by
        // 0.0078125. The layout box was multiplied by 128 to match; an infinite box stays
        // infinite.
        outline.transform2(new Matrix(scale, 0, 0, scale, originX, originY));

        //Draw text.
        appendTextOutline(outline, inputFont, message, originX, originY, maxWidth, maxHeight, format);
    }

    /**
     * Appends the text outline, then applies the layout's line alignment only to the coordinates
     * appended here. When textOutline is given, its geometry is used instead of outlining the
     * runs, while the layout built from font still supplies the alignment.
     */
    private void appendTextOutline(VectorPath textOutline, Font font, String text, float originX, float originY, float width, float height, StringFormat format)
    {
        StringLayout textoc = new StringLayout(null, text, font, new FontRenderContext(null, true, true), format, width, height);

        //Prepare markers.
        int last = getPath().getTypesCount();
        // Each point has two coordinates, so start is the offset of the first text coordinate.
        // With 5 existing points, the alignment transform begins at coordinate 10 and leaves
        // earlier geometry untouched.
        int start = last * 2; // common length
        // A marker at the old end separates existing geometry from the text; an empty path needs
        // none.
        if (start > 0)
        {
            getPath().setMarkers(last);
        }

        if (textOutline == null)
        {
            // Only a font requested as italic whose native face has an italic angle of zero gets a
            // synthesized oblique outline; a face with a real slant is outlined as is.
            boolean italic = font.getItalic() && font.getNativeObject().getItalicAngle() == 0f;
            for (TextRun chrk = textoc.nextRun(); chrk != null; chrk = textoc.nextRun())
            {
                Shape outline = italic ? chrk.getObliqueOutline(originX, originY, font) : chrk.getOutline(originX, originY);
                // Each run is appended as separate figures, never joined to earlier ones.
                getPath().append(outline, false);
            }
        }
        else
        {
            appendPath(textOutline, false);
        }

        setMarkers();

        //Apply Line alignment.
        AffineTransform lrat = textoc.calcLineAlignmentTransform();
        // A null transform means the layout needs no alignment shift.
        if (lrat != null)
        {
            getPath().transform(lrat, start, getPath().getCoordsCount() - start);
        }
    }

    /**
     Closes all figures in the current path.
     */
    public void closeAllFigures()
    {
        // An empty path is left as is, and the dirty flag keeps its value.
        if (getPointCount() < 1)
        {
            return;
        }

        com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathShape path = getPath();

        path.closeAllFigures();

        // The last figure is closed explicitly when closeAllFigures left it open.
        if (!path.getLastFigureClosed())
        {
            path.closePath();
        }

        dirty = true;
    }

    /**
     Closes the current figure.
     */
    public void closeFigure()
    {
        PathData pathData = new PathData(getPath());
        if (pathData.getTypes().length > 0)
        {
            getPath().closePath();
        }

        // The flag is set even for an empty path, so the next append starts a new figure.
        dirty = true;
    }

    /**
     Applies the transformation matrix to the path and removes all the curve segments
     in it replacing them with sequences of lines that approximate the curves.
     */
    public void flatten()
    {
        flattenTransformed((Matrix)null, 0.25f);
    }

    /**
     Applies the matrix and flatness to the path and removes all the curve segments
     in it replacing them with sequences of lines that approximate the curves.
     */
    public void flattenTransformed(Matrix matrix, float flatness)
    {
        AffineTransform at = null;
        if (matrix != null)
        {
            at = matrix.getNativeObject();
        }

        // A path without curves is left untouched, so the matrix is not applied in that case
        // either.
        if (!hasCurve())
        {
            return;
        }

        com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.FlattenedPathIterator fi = (com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.FlattenedPathIterator) getPath().getPathIterator(at, flatness);

        replaceShape(fi);
    }

    private void replaceShape(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.FlattenedPathIterator iterator)
    {
        com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathShape newPath = new com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathShape();
        // The flattened segments go into a fresh shape that then replaces the current one.
        newPath.append(iterator, false);
        setShape(newPath);
    }

    /**
     Sets a marker for this path.
     */
    public void setMarkers()
    {
        getPath().setMarkers();
    }

    /**
     Returns the dirty flag, which tells that a new figure must be started, and resets it.
     */
    private boolean takeDirtyFlag()
    {
        // Ellipse, polygon, rectangle, closeFigure and closeAllFigures set the flag, so the next
        // line, arc, polyline or curve starts a new figure instead of joining them. Reading it
        // clears it, so each set affects only the next append. Callers test it before other
        // conditions so that it is cleared every time.
        boolean retval = dirty;
        dirty = false;
        return retval;
    }

    /**
     Returns a value indicating whether this path contains a curve.

     @return returns true if this path contains at least one bezier; otherwise, false.
     */
    public boolean hasCurve()
    {
        return getPath().hasCurve();
    }

    /**
     Returns a value indicating whether at least one figure is not closed.
     */
    public boolean hasNotClosedSubPathes()
    {
        if (!getPath().getLastFigureClosed())
        {
            return true; //Opened polyline
        }

        //Seeking for an opened figure
        byte[] types = getPathTypes();
        for (int i = 1; i < types.length; i++)
        {
            // A start point (type 0) whose predecessor lacks the 0x80 close flag means the figure
            // before it was left open.
            if (types[i] == 0 && (types[i - 1] & 0x80) == 0)
            {
                return true;
            }
        }

        return false;
    }

    /**
     Returns a value indicating whether at least one figure is closed and fills a region.
     */
    public boolean hasClosedSubPathes()
    {
        // Checked first because getPathTypes throws on an empty path.
        if (getPointCount() == 0)
        {
            return false; // Empty path does not have a closed figure.
        }

        if (getPath().getLastFigureClosed())
        {
            return true; //Closed polyline
        }

        //Seeking for closed polyline
        byte[] types = getPathTypes();
        for (int i = 0; i < types.length; i++)
        {
            if ((types[i] & 0x80) != 0)
            {
                return true;
            }
        }

        return false;
    }

    /**
     Returns a value indicating whether a closed figure has three consecutive points
     that are not on a straight line.
     */
    boolean hasNonFlatCurve()
    {
        if (!getPath().getLastFigureClosed())
        {
            return false; //Path is opened.
        }

        byte[] types = getPathTypes();
        PointF[] pts = getPoints();

        int startIndex = 0;
        for (int i = 0; i < types.length; i++)
        {
            if ((types[i] & 0x80) != 0)
            {
                // Figures with fewer than three points have no triple to test and are skipped.
                if (i - startIndex >= 2)
                {
                    for (int j = startIndex; j + 2 <= i; j++)
                    {
                        if (!com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathGeometry.areCollinear(pts[j], pts[j + 1], pts[j + 2], 0.499f))
                        {
                            return true;
                        }
                    }
                }

                //Marker is the last figure point, next one is a new figure start (if it exists).
                startIndex = i + 1;
            }
        }

        return false;
    }

    /**
     Replaces the geometry in the current path with the outline geometry
     of itself drawn by the specified pen.
     */
    public void stroke(Pen pen)
    {
        stroke(pen, null);
    }

    /**
     Replaces the geometry in the current path with the outline geometry
     of itself drawn by the specified pen using the specified matrix.
     */
    public void stroke(Pen pen, Matrix matrix)
    {
        strokePath(pen, matrix, 2f / 3);
    }

    /**
     Splits this VectorPath into separated paths.

     @param closeSubPaths must be false; closing the split figures is not supported.
     */
    public VectorPath[] splitPaths(boolean closeSubPaths)
    {
        // Fewer than two points, or a single figure, returns a one-element array holding a deep
        // clone.
        if (getPath().getPointCount() < 2)
        {
            return new VectorPath[] { (VectorPath) deepClone() };
        }

        byte[] types = getPathTypes();

        int[] starts = new int[types.length];
        int cpp = 0;
        for (int i = 0; i < types.length; i++)
        {
            if (types[i] == 0)
            {
                starts[cpp++] = i; //New figure start index
            }
        }

        if (cpp == 1)
        {
            return new VectorPath[] { (VectorPath) deepClone() };
        }

        PointF[] pts = getPoints();

        List<VectorPath> paths = new ArrayList<VectorPath>();

        for (int i = 0; i < cpp; i++)
        {
            // A figure runs from its start to the next start or to the end. Starts 0, 3 and 7 in
            // 10 points give lengths 3, 4 and 3.
            int pl = (i == cpp - 1 ? types.length : starts[i + 1]) - starts[i];

            byte[] nty = new byte[pl];
            PointF[] npts = new PointF[pl];

            for (int j = 0; j < pl; j++)
            {
                npts[j] = pts[starts[i] + j].copy();
                nty[j] = types[starts[i] + j];
            }

            VectorPath p = new VectorPath(npts, nty);
            if (closeSubPaths)
            {
                throw new NotImplementedException();
            }
            paths.add(p);
        }

        return paths.toArray(new VectorPath[paths.size()]);
    }

    /**
     * Returns the pen outline of a copy of path, so the source path is not modified. With a
     * matrix, the result is in transformed coordinates.
     */
    private static VectorPath widenSubPath(VectorPath path, Pen pen, Matrix matrix, float flatnessPercent)
    {
        //Work on a copy of the source path.
        VectorPath flivce = (VectorPath)path.deepClone();
        VectorPath widenInShape = new VectorPath();

        if (matrix != null)
        {
            //Flatten in the transformed space, then transform back.
            flivce.transform2(matrix);
            flivce.flattenTransformed(null, flatnessPercent);
            Matrix re = matrix.copy();
            re.invert();
            flivce.transform2(re);

            // Widening runs on the untransformed path, and the outline is transformed afterwards
            // together with the pen geometry.
            widenInShape.setShape(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.ShapeConverter.toPath(pen.createWidenShape(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.ShapeConverter.toShape(flivce.getPath()))));
            widenInShape.transform2(matrix);
        }
        else
        {
            flivce.flattenTransformed(null, flatnessPercent);
            widenInShape.setShape(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.ShapeConverter.toPath(pen.createWidenShape(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.ShapeConverter.toShape(flivce.getPath()))));
        }

        return widenInShape;
    }

    /**
     Replaces the geometry in the current path with the outline geometry
     of itself drawn by the specified pen using the specified matrix.
     */
    public void strokePath(Pen pen, Matrix matrix, float flatnessPercent)
    {
        if (pen == null)
        {
            throw new ArgumentNullException("pen");
        }

        // An empty path is left as is; a single point cannot be stroked and throws.
        if (getPointCount() == 0)
        {
            return;
        }

        if (getPointCount() <= 1)
        {
            throw new InvalidOperationException("Path count must be greater than 1");
        }

        //Prepare to process caps
        boolean strokeSepareted = hasNotClosedSubPathes() && getPath().getPointCount() >= 2;

        // Custom caps apply only when some figure is open and at least two points exist; otherwise
        // a pair of nulls disables them.
        CustomLineCap[] caps = strokeSepareted ? pen.getCustomCaps() : new CustomLineCap[] { null, null };
        boolean trimpath = (caps[0] != null || caps[1] != null);

        //Trim the path to draw
        VectorPath trimed = (VectorPath)deepClone();

        if (caps[0] != null)
        {
            // Each cap trims the working copy at its end, the start cap before the end cap; index
            // 1 of offsetPaths holds the trimmed path.
            trimed = CustomLineCap.offsetPaths(trimed, pen.getEffectiveWidth(), caps[0], true)[1];
        }

        if (caps[1] != null)
        {
            trimed = CustomLineCap.offsetPaths(trimed, pen.getEffectiveWidth(), caps[1], false)[1];
        }

        //Split all elements in the path
        VectorPath[] flis = trimed.splitPaths(false);

        //Climb each and stroke each.
        VectorPath spath = new VectorPath();
        for (VectorPath lip : flis)
        {
            // Each figure is widened on its own, and the results are appended without connecting
            // lines.
            VectorPath widenInShape = widenSubPath(lip, pen, matrix, flatnessPercent);

            //Correct closed on closed for all elements.
            widenInShape.closeAllFigures();

            //Keep the last point of an opened figure without a close marker.
            if (!lip.getPath().getLastFigureClosed())
            {
                widenInShape.getPathTypes()[widenInShape.getPointCount() - 1] &= ~0x80;
            }

            spath.appendPath(widenInShape, false);
        }

        //Add start-end points
        Pen capPen = (Pen)pen.deepClone();

        //Neither a Join nor Caps is required.
        capPen.setLineJoin(0);
        capPen.setLineCap(0, 0, capPen.getDashCap());

        VectorPath getFullOutline = new VectorPath();

        Matrix[] capMatrix = new Matrix[] { new Matrix(), new Matrix() };

        if (trimpath)
        {
            // Cap transforms are computed from the untrimmed path before any cap outline is
            // placed.
            CustomLineCap.drawShapeWithTransforms(capPen, com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.ShapeConverter.toShape(getPath()), caps[0], caps[1], capMatrix);
        }

        VectorPath pairOutline = null;

        float scale = 1;

        if (trimpath)
        {
            //The start cap goes before the stroked elements, the end cap after them.
            for (int copnt = 0; copnt < 2; copnt++)
            {
                if (caps[copnt] == null)
                {
                    continue;
                }

                // A cap with an end outline is transformed and then widened with capPen. Otherwise
                // the start outline is transformed as is, scaled by scale, which stays 1.
                if (caps[copnt].endOutline != null)
                {
                    pairOutline = caps[copnt].endOutline;
                }
                else if (caps[copnt].startOutline != null)
                {
                    pairOutline = caps[copnt].startOutline;
                }

                if (copnt == 0)
                {
                    if (caps[copnt].endOutline != null)
                    {
                        pairOutline.transform2(capMatrix[0]);
                        pairOutline = widenSubPath(pairOutline, capPen, matrix, flatnessPercent);
                    }
                    else
                    {
                        capMatrix[0].scale(scale, scale);
                        pairOutline.transform2(capMatrix[0]);
                    }

                    getFullOutline.appendPath(pairOutline, false);
                    getFullOutline.appendPath(spath, false);
                }
                else
                {
                    if (caps[copnt].endOutline != null)
                    {
                        pairOutline.transform2(capMatrix[1]);
                        pairOutline = widenSubPath(pairOutline, capPen, matrix, flatnessPercent);
                    }
                    else
                    {
                        capMatrix[1].scale(scale, scale);
                        pairOutline.transform2(capMatrix[1]);
                    }

                    // Without a start cap the body has not been added yet, so it goes in before
                    // the end cap.
                    if (getFullOutline.getPointCount() <= 0)
                    {
                        getFullOutline.appendPath(spath, false);
                    }

                    getFullOutline.appendPath(pairOutline, false);
                }
            }
        }

        //No caps were added.
        if (getFullOutline.getPointCount() <= 0)
        {
            getFullOutline.appendPath(spath, true);
        }

        // This path's geometry is replaced by the combined outline, and fill mode 1 is set for it.
        setShape(getFullOutline.getPath());

        setFillMode(1);
    }

    void setPathData(PointF[] points, byte[] pathTypes)
    {
        applyPathData(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathPoint.fromPointFs(points), pathTypes);
    }

    /**
     * Rebuilds the path from point and type arrays. The low three bits of a type select move (0),
     * line (1) or Bezier (3); other values add no point. Either 0x80 or 4 closes the figure after
     * the point, and 0x20 sets a marker.
     */
    private void applyPathData(com.belvovio.signature.internal.external.runtime.ms.core.rendering.geometry.path.PathPoint[] pts, byte[] types)
    {
        if (pts == null)
        {
            throw new ArgumentNullException("Value of 'pts' cannot be null");
        }

        if (types == null)
        {
            throw new NullReferenceException("Value of 'types' cannot be null");
        }

        if (pts.length != types.length)
        {
            throw new ArgumentException("Value of 'pts.length' must be equal to 'types.length'");
        }

        // Existing geometry is discarded before the new data is applied.
        getPath().reset();

        // The first point must be a move, so types[0] is forced to 0; this writes into the
        // caller's array.
        if (types.length > 0 && (types[0] & 0xFF & 7) != 0)
        {
            types[0] = 0;
        }

        for (int i = 0; i < pts.length; i++)
        {
            switch (types[i] & 0xFF & 7)
            {
                case 0:
                    getPath().moveTo(pts[i].getX().floatValue(), pts[i].getY().floatValue());
                    break;
                case 1:
                    getPath().lineTo(pts[i].getX().floatValue(), pts[i].getY().floatValue());
                    break;
                case 3: //Bezier
                    // A Bezier needs this point and the next two to be of type 3; otherwise the
                    // whole path is cleared and left empty.
                    if (i + 2 >= pts.length || (types[i + 1] & 0xFF & 7) != 3 || (types[i + 2] & 0xFF & 7) != 3)
                    {
                        setPathData(new PointF[0], new byte[0]);
                        return;
                    }
                    float cx0 = pts[i].getX().floatValue();
                    float cy0 = pts[i].getY().floatValue();
                    float cx1 = pts[++i].getX().floatValue();
                    float cy1 = pts[i].getY().floatValue();
                    float cx2 = pts[++i].getX().floatValue();
                    float cy2 = pts[i].getY().floatValue();
                    getPath().curveTo(cx0, cy0, cx1, cy1, cx2, cy2);
                    break;
                default:
                    break;
            }

            if ((types[i] & 0xFF & 0x80) != 0)
            {
                getPath().closePath();
            }
            if ((types[i] & 0xFF & 4) != 0)
            {
                getPath().closePath();
            }

            if (i == pts.length - 1 && pts.length == types.length - 1)
            {
                if ((types[i + 1] & 0xFF & 0x80) != 0)
                {
                    getPath().closePath();
                }
                if ((types[i + 1] & 0xFF & 4) != 0)
                {
                    getPath().closePath();
                }
            }

            if ((types[i] & 0xFF & 0x20) != 0)
            {
                setMarkers();
            }
        }
    }
}

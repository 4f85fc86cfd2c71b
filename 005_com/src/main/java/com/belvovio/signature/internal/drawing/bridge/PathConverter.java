/*
 * Translates a GraphicsPath made of figures and shape items into a Copyable path. convert walks
 * each figure, starts a new figure for it, sends each item that has segments to an append method
 * chosen by its runtime type, and closes the figure when the source figure is closed. Rectangles,
 * arcs, pies and text are each built in a temporary Copyable, moved into place by
 * appendShapeOutline from the shape's corner points, added to the result, and disposed in a
 * finally block. Points are converted through PointConverter and fonts through FontConverter.
 */
package com.belvovio.signature.internal.drawing.bridge;

import com.belvovio.signature.internal.drawing.ElementList;
import com.belvovio.signature.internal.drawing.GraphicsPath;
import com.belvovio.signature.internal.drawing.LineSegment;
import com.belvovio.signature.internal.drawing.PathContainer;
import com.belvovio.signature.internal.drawing.PointF;
import com.belvovio.signature.internal.extensions.StringFormatConverter;
import com.belvovio.signature.internal.drawing.internal.imaging.Base;
import com.belvovio.signature.internal.drawing.internal.imaging.BezierPoint;
import com.belvovio.signature.internal.drawing.internal.imaging.ImageRect;
import com.belvovio.signature.internal.drawing.internal.drawing2d.Copyable;
import com.belvovio.signature.internal.drawing.internal.drawing2d.PathPointFilter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.AngleCalculator;
import com.belvovio.signature.internal.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.shapes.Arc;
import com.belvovio.signature.internal.shapes.BezierPath;
import com.belvovio.signature.internal.shapes.CardinalSpline;
import com.belvovio.signature.internal.shapes.ClosedArcShape;
import com.belvovio.signature.internal.shapes.PointPath;
import com.belvovio.signature.internal.drawing.shapes.Rectangle2;
import com.belvovio.signature.internal.shapes.RectangleBase;
import com.belvovio.signature.internal.shapes.RectangleShape;
import com.belvovio.signature.internal.shapes.TextShape;
import com.belvovio.signature.internal.core.common.drawing.shapesegments.SegmentPair;

public class PathConverter
{

    public static Copyable convert(GraphicsPath path)
    {
        // Stays null when path is null, so the caller gets null back.
        Copyable graphicsPath = null;
        if (path != null)
        {
            graphicsPath = new Copyable();
            try
            {
                graphicsPath.setFillMode(path.getFillMode());
                for (ElementList figure : path.getFigures())
                {
                    // Each source figure starts a new figure, even when none of its items add
                    // anything.
                    graphicsPath.startFigure();
                    for (PathContainer item : figure.getItems())
                    {
                        // Items without segments are skipped entirely.
                        if (item.hasSegments())
                        {
                            // The type tests run in this order and the first match wins, so an
                            // item that matches more than one class only takes the earliest
                            // branch; for example, ClosedArcShape is tested before Arc. Items of
                            // none of these types are skipped.
                            if (TypeHelper.isOfType(item, CardinalSpline.class))
                            {
                                appendCurve(graphicsPath, (CardinalSpline) TypeHelper.castTo(item, CardinalSpline.class));
                            }
                            else if (TypeHelper.isOfType(item, BezierPath.class))
                            {
                                appendSegments(graphicsPath, (BezierPath) TypeHelper.castTo(item, BezierPath.class));
                            }
                            else if (TypeHelper.isOfType(item, PointPath.class))
                            {
                                appendPolyline(graphicsPath, (PointPath) TypeHelper.castTo(item, PointPath.class));
                            }
                            else if (TypeHelper.isOfType(item, TextShape.class))
                            {
                                appendText(graphicsPath, (TextShape) TypeHelper.castTo(item, TextShape.class));
                            }
                            else if (TypeHelper.isOfType(item, ClosedArcShape.class))
                            {
                                appendPie(graphicsPath, (ClosedArcShape) TypeHelper.castTo(item, ClosedArcShape.class));
                            }
                            else if (TypeHelper.isOfType(item, Arc.class))
                            {
                                appendArc(graphicsPath, (Arc) TypeHelper.castTo(item, Arc.class));
                            }
                            else if (TypeHelper.isOfType(item, Rectangle2.class))
                            {
                                appendRectangle(graphicsPath, (Rectangle2) TypeHelper.castTo(item, Rectangle2.class));
                            }
                            else if (TypeHelper.isOfType(item, RectangleShape.class))
                            {
                                appendQuad(graphicsPath, (RectangleShape) TypeHelper.castTo(item, RectangleShape.class));
                            }
                        }
                    }
                    if (figure.isClosed())
                    {
                        graphicsPath.closeFigure();
                    }
                }
            }
            catch (RuntimeException e)
            {
                // On any runtime failure, the partly built path is disposed before the exception
                // is rethrown, so the caller never receives a half-filled path.
                graphicsPath.dispose();
                throw e;
            }
        }
        return graphicsPath;
    }

    private static void appendQuad(Copyable graphicsPath, RectangleShape quad)
    {
        // The corners are passed in perimeter order (top-left, top-right, bottom-right,
        // bottom-left), so consecutive points are adjacent corners and the polygon follows the
        // quad's outline.
        BezierPoint[] points = PointConverter.convertAll(new PointF[] {quad.getTopLeft(), quad.getTopRight(), quad.getBottomRight(), quad.getBottomLeft()});
        graphicsPath.addPolygon(points);
    }

    private static void appendRectangle(Copyable graphicsPath, Rectangle2 arc)
    {
        // The rectangle is built in its own path so the transform from appendShapeOutline moves
        // only this rectangle, not what graphicsPath already holds.
        Copyable rect = new Copyable();
        try
        {
            // Width and height are narrowed to float for ImageRect.
            rect.addRectangle(new ImageRect(arc.getTopLeft().getX(), arc.getTopLeft().getY(), (float) arc.getRectangleWidth(), (float) arc.getRectangleHeight()));
            appendShapeOutline(rect, arc);
            graphicsPath.addPath(rect, true);
        }
        finally
        {
            rect.dispose();
        }
    }

    private static void appendArc(Copyable graphicsPath, Arc arc)
    {
        Copyable arcPath = new Copyable();
        try
        {
            // The arc is laid out from the shape's top-left, width, height and start and sweep
            // angles, then appendShapeOutline moves it to match the shape's corners.
            arcPath.addArc(arc.getTopLeft().getX(), arc.getTopLeft().getY(),
                    (float) arc.getRectangleWidth(), (float) arc.getRectangleHeight(), arc.getStartAngle(), arc.getSweepAngle());
            appendShapeOutline(arcPath, arc);
            graphicsPath.addPath(arcPath, true);
        }
        finally
        {
            arcPath.dispose();
        }
    }

    private static void appendPie(Copyable graphicsPath, ClosedArcShape pie)
    {
        Copyable pieFigure = new Copyable();
        try
        {
            ImageRect rect = new ImageRect(pie.getTopLeft().getX(), pie.getTopLeft().getY(),
                    (float) pie.getRectangleWidth(), (float) pie.getRectangleHeight());
            // The pie gets its own figure, so closing it below closes only the arc.
            pieFigure.startFigure();
            pieFigure.addArc(rect, pie.getStartAngle(), pie.getSweepAngle());
            appendShapeOutline(pieFigure, pie);
            // A closed pie is closed and added with false; an open one is added with true, as the
            // other shapes are.
            if (pie.isClosed())
            {
                pieFigure.closeFigure();
                graphicsPath.addPath(pieFigure, false);
            }
            else
            {
                graphicsPath.addPath(pieFigure, true);
            }
        }
        finally
        {
            pieFigure.dispose();
        }
    }

    private static void appendPolyline(Copyable graphicsPath, PointPath polyline)
    {
        // Closed point paths become polygons and open ones stay polylines.
        if (polyline.isClosed())
        {
            graphicsPath.addPolygon(PointConverter.convertAll(polyline.getPoints()));
        }
        else
        {
            graphicsPath.addPolyline(PointConverter.convertAll(polyline.getPoints()));
        }
    }

    private static void appendSegments(Copyable graphicsPath, BezierPath path)
    {
        for (LineSegment item : path.getSegments())
        {
            // A SegmentPair becomes a cubic Bezier curve; every other segment is added as a
            // straight line between its two endpoints.
            if (TypeHelper.isOfType(item, SegmentPair.class))
            {
                SegmentPair twoPartSegment = (SegmentPair) TypeHelper.castTo(item, SegmentPair.class);
                // The argument order is start point, first inner point, second inner point, end
                // point.
                graphicsPath.addBezier(PointConverter.convert(twoPartSegment.getStartPoint()),
                        PointConverter.convert(twoPartSegment.getStartPoint2()),
                        PointConverter.convert(twoPartSegment.getEndPoint2()),
                        PointConverter.convert(twoPartSegment.getEndPoint()));
            }
            else
            {
                graphicsPath.addLine(PointConverter.convert(item.getStartPoint()), PointConverter.convert(item.getEndPoint()));
            }
        }
    }

    private static void appendCurve(Copyable graphicsPath, CardinalSpline curve)
    {
        // The curve's tension is passed through unchanged in both branches.
        if (curve.isClosed())
        {
            graphicsPath.addClosedCurve(PointConverter.convertAll(curve.getPoints()), curve.getTension());
        }
        else
        {
            graphicsPath.addCurve(PointConverter.convertAll(curve.getPoints()), curve.getTension());
        }
    }

    private static void appendText(Copyable graphicsPath, TextShape text)
    {
        // The text is laid out in this rectangle, which starts at the shape's top-left, and is
        // then moved by appendShapeOutline.
        ImageRect boundsRect = new ImageRect(text.getTopLeft().getX(), text.getTopLeft().getY(),
                (float) text.getRectangleWidth(), (float) text.getRectangleHeight());
        // The font is disposed in the outer finally block and the temporary text path in the inner
        // one, so both are released even when addString fails.
        Base newFont = FontConverter.toFont(text.getFont());
        try
        {
            Copyable textPath = new Copyable();
            try
            {
                // Family, style and unit come from the converted font, and StringFormatConverter
                // builds the layout format from the shape's format.
                textPath.addString(text.getText(), newFont.getFamily(), newFont.getStyle(),
                        newFont.getUnit(), boundsRect, StringFormatConverter.createStringFormat(text.getFormat()));
                appendShapeOutline(textPath, text);
                graphicsPath.addPath(textPath, true);
            }
            finally
            {
                textPath.dispose();
            }
        }
        finally
        {
            //noinspection ConstantConditions
            if (newFont != null)
            {
                newFont.dispose();
            }
        }
    }

    private static void appendShapeOutline(Copyable graphicsPath, RectangleBase rect)
    {
        // The transform is built from three corners (top-left, top-right, bottom-left), which is
        // enough to fix an affine mapping. It is applied to the whole temporary path and then
        // disposed.
        PathPointFilter transform = AngleCalculator.computeArcAngle(
                rect.getTopLeft(), rect.getTopRight(), rect.getBottomLeft());
        try
        {
            graphicsPath.applyTransform(transform);
        }
        finally
        {
            //noinspection ConstantConditions
            if (transform != null)
            {
                transform.dispose();
            }
        }
    }
}

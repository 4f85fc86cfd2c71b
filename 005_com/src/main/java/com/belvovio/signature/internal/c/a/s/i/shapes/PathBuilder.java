package com.belvovio.signature.internal.c.a.s.i.shapes;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.curves.ArcBuilder;
import com.belvovio.signature.internal.c.a.s.i.curves.ArcCalculator;
import com.belvovio.signature.internal.c.a.s.i.curves.PathShape;
import com.belvovio.signature.internal.c.a.s.i.curves.PolylineElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;

/**
 * Various path builders.
 */
public class PathBuilder
{
    /**
     * Create a polyline from the specified points.
     *
     * @param points An array of points.
     * @return A polyline.
     */
    public static TextLine createPolyline(PointF[] points, boolean asPathString)
    {
        TextLine root = new TextLine();
        root.addChild(PathShape.ofPoints(points, asPathString));
        return root;
    }

    /**
     * Creates polylines from the specified points array.
     *
     * @param points An array of arrays of points.
     * @return Polylines.
     */
    public static TextLine createPolylines(PointF[][] points, boolean asPathString)
    {
        TextLine root = new TextLine();
        // Each inner array becomes its own PathShape child, in array order. An empty outer array
        // gives a root with no children.
        for (PointF[] ptArr : points)
            root.addChild(PathShape.ofPoints(ptArr, asPathString));
        return root;
    }

    /**
     * Creates a spline from the specified points array.
     *
     * @param points An array of points.
     * @return Polylines.
     */
    public static TextLine createSpline(PointF[] points)
    {
        TextLine root = new TextLine();
        root.addChild(PathShape.ofPolyline(points));
        return root;
    }

    /**
     * Creates a curve with the specified bounding rectangle and bounding points.
     *
     * @param bounds  A parent bounding rectangle.
     * @param startPt The start point of the arc.
     * @param endPt   The end point of the arc.
     * @return A path with arc builder.
     */
    public static TextLine createCurve(FloatRectangle bounds, PointF startPt, PointF endPt)
    {
        TextLine root = new TextLine();
        PathShape shape = new PathShape();
        root.addChild(shape);

        ArcCalculator helper = new ArcCalculator();
        // The returned root holds one PathShape whose only figure is the computed arc.
        ArcBuilder arc = helper.computeArc(bounds.copy(), startPt.copy(), endPt.copy());
        shape.addFigure(arc);

        return root;
    }

    /**
     * Creates an arc.
     *
     * @param bounds A parent bounding rectangle.
     * @return A path with arc builder.
     */
    public static TextLine createArc(FloatRectangle bounds)
    {
        TextLine root = new TextLine();
        PathShape shape = new PathShape();
        root.addChild(shape);

        ArcBuilder arc = new ArcBuilder(bounds.copy());
        shape.addFigure(arc);

        return root;
    }

    /**
     * Creates a path with a curve and a polyline from the arc's center to its start point.
     *
     * @param bounds  A parent bounding rectangle.
     * @param startPt The arc start point location.
     * @param endPt   The arc end point location.
     * @return A path of a polyline and an arc.
     */
    public static TextLine createCurveWithHandles(FloatRectangle bounds, PointF startPt, PointF endPt)
    {
        TextLine root = new TextLine();
        PathShape shape = new PathShape();
        root.addChild(shape);

        ArcCalculator helper = new ArcCalculator();
        // The center-to-start handle below reads its points from the arc this call returns.
        ArcBuilder arc = helper.computeArcSweep(bounds.copy(), startPt.copy(), endPt.copy(), 1);
        shape.addFigure(arc);

        PolylineElement polyline = new PolylineElement();
        // The center is added before the start point, so the handle runs from the center out to
        // the arc's start.
        polyline.getPoints().addItem(arc.getCenter().copy());
        polyline.getPoints().addItem(arc.getStartPoint().copy());
        shape.addChild(polyline);

        return root;
    }

    /**
     * Creates a path with a curve and a polyline holding the arc's start point.
     */
    public static TextLine createCurveWithHandle(FloatRectangle bounds, PointF startPt, PointF endPt)
    {
        TextLine root = new TextLine();
        PathShape shape = new PathShape();
        root.addChild(shape);

        ArcCalculator helper = new ArcCalculator();
        ArcBuilder arc = helper.computeArcSweep(bounds.copy(), startPt.copy(), endPt.copy(), 1);
        shape.addFigure(arc);

        PolylineElement polyline = new PolylineElement();
        // This polyline holds the arc's start point only.
        polyline.getPoints().addItem(arc.getStartPoint().copy());
        shape.addChild(polyline);

        return root;
    }

    /**
     * Creates a rounded rectangle.
     *
     * @param bounds A parent bounding rectangle.
     * @param corner A rectangle's corner sizes.
     * @return A path with various arcs and polylines.
     */
    public static TextLine createRoundedRectangle(FloatRectangle bounds, SizeF corner)
    {
        // The outline is built in the order top edge, upper-right arc, right edge, lower-right
        // arc, bottom edge, lower-left arc, left edge, upper-left arc. Reordering these steps
        // breaks the outline.
        TextLine root = new TextLine();
        PathShape shape = new PathShape();
        root.addChild(shape);

        // Each straight edge stops half a corner short of each end. For example, a 10 x 6 corner
        // gives an inset of 5 x 3, so the upper edge of a 100-wide box runs from left+5 to
        // right-5.
        SizeF hcorner = new SizeF(corner.getWidth() / 2.0F, corner.getHeight() / 2.0F);

        {   // horizontal Upper
            PolylineElement polyline = new PolylineElement();
            // This end point is also where the upper-right arc starts.
            polyline.getPoints().addItem(new PointF(bounds.getLeft() + hcorner.getWidth(), bounds.getTop()));
            polyline.getPoints().addItem(new PointF(bounds.getRight() - hcorner.getWidth(), bounds.getTop()));
            shape.addChild(polyline);
        }

        // upper-right angle
        ArcCalculator helper = new ArcCalculator();
        // The arc is fitted in a full corner-sized box at the upper-right. It goes from the end of
        // the top edge to the right side, hcorner height below the top.
        shape.addFigure(helper.computeArc(new FloatRectangle(bounds.getRight() - corner.getWidth(), bounds.getTop(), corner
                .getWidth(), corner.getHeight()), new PointF(bounds.getRight() - hcorner.getWidth(), bounds.getTop()), new PointF(bounds
                .getRight(), bounds.getTop() + hcorner.getHeight())));

        {   // vertical Right
            PolylineElement polyline = new PolylineElement();
            // This polyline holds only its end point. It begins where the previous arc ended.
            polyline.getPoints().addItem(new PointF(bounds.getRight(), bounds.getBottom() - hcorner.getHeight()));
            shape.addChild(polyline);
        }

        // lower-right angle
        shape.addFigure(helper.computeArc(new FloatRectangle(bounds.getRight() - corner.getWidth(), bounds.getBottom() - corner
                .getHeight(), corner.getWidth(), corner.getHeight()), new PointF(bounds.getRight(), bounds.getBottom() - hcorner
                .getHeight()), new PointF(bounds.getRight() - hcorner.getWidth(), bounds.getBottom())));

        {   // horizontal Down
            PolylineElement polyline = new PolylineElement();
            // This polyline holds only its end point, at left + hcorner width on the bottom. It
            // begins where the lower-right arc ended.
            polyline.getPoints().addItem(new PointF(bounds.getLeft() + hcorner.getWidth(), bounds.getBottom()));
            shape.addChild(polyline);
        }

        // lower-left angle
        shape.addFigure(helper.computeArc(new FloatRectangle(bounds.getLeft(), bounds.getBottom() - corner.getHeight(), corner.getWidth
                (), corner.getHeight()), new PointF(bounds.getLeft() + hcorner.getWidth(), bounds.getBottom()), new PointF(bounds.getLeft(), bounds
                .getBottom() - hcorner.getHeight())));

        {   // vertical Left
            PolylineElement polyline = new PolylineElement();
            // This polyline holds only its end point. It begins where the lower-left arc ended.
            polyline.getPoints().addItem(new PointF(bounds.getLeft(), bounds.getTop() + hcorner.getHeight()));
            shape.addChild(polyline);
        }

        // upper-left angle
        shape.addFigure(helper.computeArc(new FloatRectangle(bounds.getLeft(), bounds.getTop(), corner.getWidth(), corner.getHeight()), new
                PointF(bounds.getLeft(), bounds.getTop() + hcorner.getHeight()), new PointF(bounds.getLeft() + hcorner.getWidth(), bounds
                .getTop())));

        return root;
    }
}

/*
 * Turns connector layouts into shape settings. Arcs, lines and arrows get a raw shape type plus
 * adjustment values on the shape's cached format, and the method returns the rectangle that places
 * the shape. Polylines are written as a custom geometry path instead. Arc connectors choose a bent
 * form from the visibility and reversal flags of ChartLayoutBounds, and the bent helpers widen the
 * radius of the arc they are handed. computeRoute builds start, bend and end points between two
 * connection sites for writePolyline to draw, boundsOf gives the box around such points, and the
 * class keeps no state of its own.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.odf.text.CustomGeometry;
import com.belvovio.signature.internal.odf.text.LineToElement;
import com.belvovio.signature.internal.odf.text.MoveToElement;
import com.belvovio.signature.internal.odf.text.NamedChoice;
import com.belvovio.signature.internal.odf.text.PathElement3;
import com.belvovio.signature.internal.odf.text.ShapeProperties2;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Int64Convert;
import com.belvovio.signature.internal.chart.layout.ms.System.MathHelper;

class ConnectorGeometry
{
    /**
     * Sets shape type 89 and stores the start and sweep angles as adjustment values 0 and 1. The
     * returned rectangle is built from the arc centre, with the diameter as both width and height.
     */
    public static RectangleD writeArc(SmartArtShape shape, ArcGeometry arc)
    {
        shape.setShapeTypeRaw(89);
        shape.resolveCachedFormat().getValue(0).setAngleValue((float) arc.getStartAngle());
        shape.resolveCachedFormat().getValue(1).setAngleValue((float) arc.getSweepAngle());
        return new RectangleD(new DoublePoint(arc.getCenterX(), arc.getCenterY()), arc.getDiameter(), arc.getDiameter());
    }

    /**
     * The two flags of bounds pick the form. Hidden and reversed bends one side, and visible and
     * not reversed bends the opposite side for the same arc direction. Visible and reversed bends
     * both sides, and neither flag keeps a plain arc with one extra value. The chosen path leaves
     * its arc in copyArc, whose centre and diameter size the returned rectangle.
     */
    public static RectangleD writeConnector(SmartArtShape shape, ArcGeometry arc, ChartLayoutBounds bounds)
    {
        // The four flag combinations below are disjoint, so exactly one branch overwrites this
        // value.
        ArcGeometry copyArc = arc.copy();
        if (!bounds.isVisible() && bounds.isReversed())
        {
            // Clockwise arcs take the right-hand bend here, but the left-hand bend in the visible,
            // non-reversed case below.
            if (arc.isClockwise())
            {
                // Each helper writes its widened radius back into the ArcGeometry it receives, so
                // it is handed arc.copy() rather than arc.
                writeBentRight(shape, arc.copy(), bounds).copyTo(copyArc);
            }
            else
            {
                writeBentLeft(shape, arc.copy(), bounds).copyTo(copyArc);
            }

        }
        else if (bounds.isVisible() && !bounds.isReversed())
        {
            if (arc.isClockwise())
            {
                writeBentLeft(shape, arc.copy(), bounds).copyTo(copyArc);
            }
            else
            {
                writeBentRight(shape, arc.copy(), bounds).copyTo(copyArc);
            }

        }
        else if (bounds.isVisible() && bounds.isReversed())
        {
            writeBentBoth(shape, arc.copy(), bounds).copyTo(copyArc);
        }

        // This is a separate if rather than another else-if, yet it runs only when none of the
        // three branches above ran.
        if (!bounds.isVisible() && !bounds.isReversed())
        {
            shape.setShapeTypeRaw(41);
            shape.resolveCachedFormat().getValue(0).setAngleValue((float) arc.getStartAngle());
            shape.resolveCachedFormat().getValue(1).setAngleValue((float) arc.getSweepAngle());
            // The third value is twice bounds.getLeft() over the unwidened radius, times 50000.
            // For example, left 5 and radius 50 give 0.2, and 10000 before TypeHelper.toScaledInt.
            shape.resolveCachedFormat().getValue(2).setRawValue(TypeHelper.toScaledInt((bounds.getLeft() * 2 / arc.getRadius()) * 50000d, 14));
            // Unlike the bent helpers, this grows the radius by bounds.getLeft(), not by getTop().
            arc.withRadius(arc.getRadius() + bounds.getLeft()).copyTo(copyArc);

        }
        return new RectangleD(new DoublePoint(copyArc.getCenterX(), copyArc.getCenterY()), copyArc.getDiameter(), copyArc.getDiameter());
    }

    /**
     * Writes five adjustment values: xRatio, the angle spanned by bounds.getRight() along the arc,
     * the sweep minus that angle, the start angle, and yRatio. The received arc is modified in
     * place and returned.
     */
    private static ArcGeometry writeBentLeft(SmartArtShape shape, ArcGeometry arc, ChartLayoutBounds bounds)
    {
        shape.setShapeTypeRaw(65);
        double angle = arc.arcLengthToAngle(bounds.getRight());
        double reducedAngle = AngleHelper.normalizeAngle(arc.getSweepAngle() - angle);
        // The radius grows after both angles are taken and before the ratios, so xRatio and yRatio
        // divide by the grown radius. For example, radius 40 and top 10 give 50, and left 5 then
        // yields xRatio 0.2.
        arc.withRadius(arc.getRadius() + bounds.getTop()).copyTo(arc);
        double xRatio = bounds.getLeft() * 2 / arc.getRadius();
        double yRatio = bounds.getTop() / arc.getRadius();
        shape.resolveCachedFormat().getValue(0).setRawValue(TypeHelper.toScaledInt(xRatio * 50000d, 14));
        shape.resolveCachedFormat().getValue(1).setAngleValue((float) angle);
        shape.resolveCachedFormat().getValue(2).setAngleValue((float) reducedAngle);
        shape.resolveCachedFormat().getValue(3).setAngleValue((float) arc.getStartAngle());
        shape.resolveCachedFormat().getValue(4).setRawValue(TypeHelper.toScaledInt(yRatio * 50000d, 14));
        return arc;
    }

    /**
     * Same steps as writeBentLeft with shape type 66, but slot 2 gets the start angle advanced by
     * the bend angle and slot 3 the full sweep.
     */
    private static ArcGeometry writeBentRight(SmartArtShape shape, ArcGeometry arc, ChartLayoutBounds bounds)
    {
        shape.setShapeTypeRaw(66);
        double angle = arc.arcLengthToAngle(bounds.getRight());
        double normalizedAngle = AngleHelper.normalizeAngle(arc.getStartAngle() + angle);
        arc.withRadius(arc.getRadius() + bounds.getTop()).copyTo(arc);
        double xRatio = bounds.getLeft() * 2 / arc.getRadius();
        double yRatio = bounds.getTop() / arc.getRadius();
        shape.resolveCachedFormat().getValue(0).setRawValue(TypeHelper.toScaledInt(xRatio * 50000d, 14));
        shape.resolveCachedFormat().getValue(1).setAngleValue((float) angle);
        shape.resolveCachedFormat().getValue(2).setAngleValue((float) normalizedAngle);
        shape.resolveCachedFormat().getValue(3).setAngleValue((float) arc.getSweepAngle());
        shape.resolveCachedFormat().getValue(4).setRawValue(TypeHelper.toScaledInt(yRatio * 50000d, 14));
        return arc;
    }

    /**
     * Slot 2 gets the reduced sweep as in writeBentLeft, and slot 3 the advanced start as in
     * writeBentRight.
     */
    private static ArcGeometry writeBentBoth(SmartArtShape shape, ArcGeometry arc, ChartLayoutBounds bounds)
    {
        shape.setShapeTypeRaw(67);
        double angle = arc.arcLengthToAngle(bounds.getRight());
        double reducedAngle = AngleHelper.normalizeAngle(arc.getSweepAngle() - angle);
        double normalizedAngle = AngleHelper.normalizeAngle(arc.getStartAngle() + angle);
        arc.withRadius(arc.getRadius() + bounds.getTop()).copyTo(arc);
        double xRatio = bounds.getLeft() * 2 / arc.getRadius();
        double yRatio = bounds.getTop() / arc.getRadius();
        shape.resolveCachedFormat().getValue(0).setRawValue(TypeHelper.toScaledInt(xRatio * 50000d, 14));
        shape.resolveCachedFormat().getValue(1).setAngleValue((float) angle);
        shape.resolveCachedFormat().getValue(2).setAngleValue((float) reducedAngle);
        shape.resolveCachedFormat().getValue(3).setAngleValue((float) normalizedAngle);
        shape.resolveCachedFormat().getValue(4).setRawValue(TypeHelper.toScaledInt(yRatio * 50000d, 14));
        return arc;
    }

    //#region Line

    public static RectangleD writeLine(SmartArtShape shape, ChartLayoutBounds bounds)
    {
        shape.setShapeTypeRaw(1);
        // The start-to-end distance loses bounds.getBottom() and bounds.getWidth(). For example, a
        // distance of 50 with bottom 5 and width 10 leaves 35.
        double length = new RectangleD(bounds.getStartPoint().copy(), bounds.getEndPoint().copy()).getDiagonal() - bounds.getBottom() - bounds.getWidth();
        // A zero height makes the result a segment of that length, positioned from
        // computeEndPoint.
        return new RectangleD(computeEndPoint(bounds).copy(), length, 0);
    }

    //#endregion

    //#region Arrow

    public static RectangleD writeArrow(SmartArtShape shape, ChartLayoutBounds bounds)
    {
        double length = bounds.getBounds().getDiagonal() - bounds.getBottom() - bounds.getWidth();
        // Twice bounds.getTop() is the width for the three types that use the flags; the plain
        // type replaces it below.
        double width = bounds.getTop() * 2;
        if (bounds.isVisible() && bounds.isReversed())
        {
            shape.setShapeTypeRaw(51);
        }
        else if (!bounds.isVisible() && bounds.isReversed())
        {
            shape.setShapeTypeRaw(44);
        }
        else if (bounds.isVisible() && !bounds.isReversed())
        {
            shape.setShapeTypeRaw(45);
        }
        else
        {
            // The plain case takes twice bounds.getLeft() as width and writes no adjustment
            // values.
            shape.setShapeTypeRaw(5);
            width = bounds.getLeft() * 2;
        }

        if (shape.getShapeType() != 5)
        {
            // Slot 0 is left over top times 100000, so left 4 and top 8 give 50000. Slot 1 divides
            // bounds.getRight() by the smaller of length and width.
            shape.resolveCachedFormat().getValue(0).setRawValue(TypeHelper.toScaledInt((bounds.getLeft() / bounds.getTop()) * 100000d, 14));
            shape.resolveCachedFormat().getValue(1).setRawValue(TypeHelper.toScaledInt((bounds.getRight() / MathHelper.min(length, width)) * 100000d, 14));
        }

        return new RectangleD(computeEndPoint(bounds).copy(), length, width);
    }

    //#endregion

    //#region Helpers

    private static DoublePoint computeEndPoint(ChartLayoutBounds bounds)
    {
        // The rectangle's left/top and right/bottom serve as start and end. The start moves back
        // along the direction vector by bounds.getBottom(), and the end moves on by
        // bounds.getWidth(). With start (0,0), end (10,0), direction (1,0), bottom 2 and width 4,
        // the points become (-2,0) and (14,0), and the centre (6,0) is returned.
        RectangleD rect = bounds.getBounds().copy();
        Vector2D dir = rect.getDirectionVector().copy();
        DoublePoint p1 = new DoublePoint(rect.getLeft() - dir.getX() * bounds.getBottom(), rect.getTop() - dir.getY() * bounds.getBottom());

        DoublePoint p2 = new DoublePoint(rect.getRight() + dir.getX() * bounds.getWidth(), rect.getBottom() + dir.getY() * bounds.getWidth());
        return new RectangleD(p1.copy(), p2.copy()).getCenter();
    }

    //#endregion

    //#region Polyline

    public static void writePolyline(DrawableShape shape, DoublePoint origin, DoublePoint[] points)
    {
        // At least one point is needed, since points[0] is read without a length check.
        CustomGeometry g = new CustomGeometry();
        g.getPathList().addPath().reset();
        PathElement3 path = g.getPathList().getPaths()[0];
        // path points are relative to the origin
        writeMoveTo(path, new DoublePoint(points[0].getX() - origin.getX(), points[0].getY() - origin.getY()));
        // Each later point adds a straight segment from the previous one, so n points make one
        // move and n-1 lines.
        for (int i = 1; i < points.length; i++)
        {
            writeLineTo(path, new DoublePoint(points[i].getX() - origin.getX(), points[i].getY() - origin.getY()));
        }

        appendGeometry(shape, g);
    }

    //#endregion

    public static DoublePoint[] computeRoute(LayoutNode2 node, RectangleD rect, ConnectionSite site1, ConnectionSite site2, int side)
    {
        // These stay at their default unless one of the two searches below accepts an edge pair.
        ByteOffset2D dir1 = new ByteOffset2D();
        ByteOffset2D dir2 = new ByteOffset2D();
        RectangleD bounds1 = site1.getBounds().copy();
        RectangleD bounds2 = site2.getBounds().copy();
        // rect's left/top is the route's start and its right/bottom the end. edges1 are the
        // directions getEdgesAt reports for site1's box at the start, and edges2 those for site2's
        // box at the end.
        GenericList<ByteOffset2D> edges1 = bounds1.getEdgesAt(rect.getLeft(), rect.getTop());
        GenericList<ByteOffset2D> edges2 = bounds2.getEdgesAt(rect.getRight(), rect.getBottom());

        boolean found = false;
        boolean opposite = false;
        int i, j;
        // The inner break only leaves the inner loop; the !found test then ends the outer one.
        for (i = 0; i < edges1.size() && !found; ++i)
        {
            ByteOffset2D e1 = edges1.get_Item(i).copy();
            for (j = 0; j < edges2.size(); ++j)
            {
                ByteOffset2D e2 = edges2.get_Item(j).copy();
                // A pair qualifies when the two directions cancel and e1 points toward site2 on
                // its axis. For example, e1 (1,0) and e2 (-1,0) pass when site1.getX() is less
                // than site2.getX().
                if ((e1.getDx() + e2.getDx() == 0 && e1.getDy() + e2.getDy() == 0) // for opposite edges
                        &&
                        ((e1.getDx() == 1 && site1.getX() < site2.getX())
                                || (e1.getDx() == -1 && site1.getX() > site2.getX())
                                || (e1.getDy() == 1 && site1.getY() < site2.getY())
                                || (e1.getDy() == -1 && site1.getY() > site2.getY())))
                {
                    e1.copyTo(dir1);
                    e2.copyTo(dir2);
                    opposite = found = true;
                    break;
                }
            }
        }

        // This corner search runs only when no opposite pair was found.
        if (!found)
        {
            for (i = 0; i < edges1.size() && !found; ++i)
            {
                ByteOffset2D e1 = edges1.get_Item(i).copy();
                for (j = 0; j < edges2.size(); ++j)
                {
                    ByteOffset2D e2 = edges2.get_Item(j).copy();

                    // tmp1 and tmp3 take the direction of the endpoint with the larger x or y, and
                    // tmp2 and tmp4 that of the other. If the two coordinates are equal, both take
                    // e2, the difference is 0 and the test fails. With start (0,0) and end
                    // (10,20), e1 (1,0) and e2 (0,-1) give 0-1 and -1-0, both -1, so the pair is
                    // accepted.
                    byte tmp1 = rect.getLeft() > rect.getRight() ? e1.getDx() : e2.getDx();
                    byte tmp2 = rect.getLeft() < rect.getRight() ? e1.getDx() : e2.getDx();
                    byte tmp3 = rect.getTop() > rect.getBottom() ? e1.getDy() : e2.getDy();
                    byte tmp4 = rect.getTop() < rect.getBottom() ? e1.getDy() : e2.getDy();

                    if (tmp1 - tmp2 == -1 && tmp3 - tmp4 == -1) // for adjacent corner
                    {
                        e1.copyTo(dir1);
                        e2.copyTo(dir2);
                        found = true;
                        break;
                    }
                }
            }
        }

        GenericList<DoublePoint> points = new GenericList<DoublePoint>(4);
        points.addItem(new DoublePoint(rect.getLeft(), rect.getTop()));
        // With no accepted pair, the route is the straight start-to-end segment.
        if (found)
        {
            if (opposite)
            {
                // two bends between opposite edges, split by the side
                SizeF pt1 = new SizeF(rect.getWidth() / 2, rect.getHeight() / 2);
                SizeF pt2 = new SizeF(rect.getWidth() / 2, rect.getHeight() / 2);
                // Both bends share one crossing coordinate. With start x 0, end x 100, dir1 (1,0),
                // dir2 (-1,0) and node.getComputed(4) of 20, side 1 puts them at x 20, side 2 at x
                // 80, and any other side at the midpoint 50.
                double globalRatio = node.getComputed(4);
                if (side == 1)
                {
                    pt1 = new SizeF(globalRatio, globalRatio);
                    pt2 = new SizeF(rect.getWidth() - globalRatio, rect.getHeight() - globalRatio);
                }
                else if (side == 2)
                {
                    pt1 = new SizeF(rect.getWidth() - globalRatio, rect.getHeight() - globalRatio);
                    pt2 = new SizeF(globalRatio, globalRatio);
                }
                points.addItem(new DoublePoint(rect.getLeft() + pt1.getWidth() * dir1.getDx(),
                        rect.getTop() + pt1.getHeight() * dir1.getDy()));
                points.addItem(new DoublePoint(rect.getRight() + pt2.getWidth() * dir2.getDx(),
                        rect.getBottom() + pt2.getHeight() * dir2.getDy()));
            }
            else
            {
                // Moving from the start by the full width or height along dir1 reaches the end's x
                // or y. For example, start (0,0), end (10,20) and dir1 (1,0) give the corner
                // (10,0).
                points.addItem(new DoublePoint(rect.getLeft() + rect.getWidth() * dir1.getDx(),
                        rect.getTop() + rect.getHeight() * dir1.getDy()));
            }
        }

        points.addItem(new DoublePoint(rect.getRight(), rect.getBottom()));
        return points.toArray(new DoublePoint[0]);
    }

    public static RectangleD boundsOf(DoublePoint[] points)
    {
        // Fewer than two points give the default RectangleD(), not a zero-size box at the single
        // point.
        if (points.length > 1)
        {
            // Extreme starting values let the first point set all four edges.
            double left = Double.MAX_VALUE;
            double top = Double.MAX_VALUE;
            double right = -Double.MAX_VALUE;
            double bottom = -Double.MAX_VALUE;
            for (DoublePoint p : points)
            {
                left = MathHelper.min(left, p.getX());
                top = MathHelper.min(top, p.getY());
                right = MathHelper.max(right, p.getX());
                bottom = MathHelper.max(bottom, p.getY());
            }

            return new RectangleD(new DoublePoint(left, top), new DoublePoint(right, bottom));
        }
        return new RectangleD();
    }

    private static void appendGeometry(DrawableShape shape, CustomGeometry g)
    {
        // Wraps the geometry as the custGeom choice of fresh shape properties and hands them, with
        // the shape, to ShapeGeometry2.readGeometry.
        ShapeProperties2 props = new ShapeProperties2();
        props.setGeometry(new NamedChoice("custGeom", g));
        ShapeGeometry2.readGeometry(shape, props);
    }

    private static void writeMoveTo(PathElement3 path, DoublePoint point)
    {
        MoveToElement move = new MoveToElement();
        // Coordinates are multiplied by 12700, made integer by TypeHelper.toScaledInt and stored
        // as strings. For example, x 2.5 becomes 31750 before that conversion.
        move.getPoint().setX(Int64Convert.toString(TypeHelper.toScaledInt(point.getX() * 12700, 14)));
        move.getPoint().setY(Int64Convert.toString(TypeHelper.toScaledInt(point.getY() * 12700, 14)));
        path.addCommand(new NamedChoice("moveTo", move));
    }

    private static void writeLineTo(PathElement3 path, DoublePoint point)
    {
        LineToElement line = new LineToElement();
        // Uses the same conversion as writeMoveTo, recorded as an lnTo command.
        line.getPoint().setX(Int64Convert.toString(TypeHelper.toScaledInt(point.getX() * 12700, 14)));
        line.getPoint().setY(Int64Convert.toString(TypeHelper.toScaledInt(point.getY() * 12700, 14)));
        path.addCommand(new NamedChoice("lnTo", line));
    }
}

/*
 * Visitor that replays outline commands into a GraphicsPath. It tracks the last point itself,
 * because addLineCoords and addCurveCoords need explicit start coordinates. Coordinates are
 * narrowed from double to float. moveTo and finish both call closeFigure, so each move begins a
 * new figure and the final one is closed at the end.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.font2.BezierSegment;
import com.belvovio.signature.internal.font2.ElementVisitor;
import com.belvovio.signature.internal.core.platform.shared.geometry.font2.PathMovePoint;
import com.belvovio.signature.internal.font2.PathPoint;

final class PathRenderer implements ElementVisitor
{
    /**
     * Holds the end of the last command; a draw before any moveTo starts from whatever new
     * PointF() holds.
     */
    private PointF currentPoint = new PointF();
    private final GraphicsPath context;

    public PathRenderer(GraphicsPath context)
    {
        this.context = context;
    }

    @Override
    public final void moveTo(PathMovePoint position)
    {
        // The previous figure is closed before the pen moves, and the move itself adds nothing to
        // the path.
        context.closeFigure();
        currentPoint.setX((float) position.getX());
        currentPoint.setY((float) position.getY());
    }

    @Override
    public final void lineTo(PathPoint point)
    {
        float newX = (float)point.getX();
        float newY = (float)point.getY();
        context.addLineCoords(currentPoint.getX(), currentPoint.getY(), newX, newY);
        currentPoint.setX(newX);
        currentPoint.setY(newY);
    }

    @Override
    public final void curveTo(BezierSegment segment)
    {
        float newX = (float)segment.getEndX();
        float newY = (float)segment.getEndY();
        // Cubic segment from the tracked point through both control points to the end, which then
        // becomes the tracked point.
        context.addCurveCoords(currentPoint.getX(), currentPoint.getY(),
                (float)segment.getCtrl1X(), (float)segment.getCtrl1Y(), (float)segment.getCtrl2X(),
                (float)segment.getCtrl2Y(), newX, newY);
        currentPoint.setX(newX);
        currentPoint.setY(newY);
    }

    @Override
    public final void finish()
    {
        context.closeFigure();
    }
}

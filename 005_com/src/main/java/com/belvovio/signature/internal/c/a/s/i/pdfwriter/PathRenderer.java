/*
 * Walks the geometry of a text line as a visitor and turns each shape into PathBuilder commands,
 * rounding coordinates to integers and sending lines and curves as offsets from the pen cursor.
 * When the font style of the grandparent TextLine has a nonzero dash count, geometry is sampled
 * into a shared point list instead, which enterText thins by the dash lengths and emits as
 * separate move-and-line pairs. visitText arms pendingStart and records whether the shape is
 * closed, so it must run before a shape's children and enterText after them.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.curves.AffineTransform2;
import com.belvovio.signature.internal.c.a.s.i.curves.BezierShape;
import com.belvovio.signature.internal.c.a.s.i.curves.GeometryVisitor;
import com.belvovio.signature.internal.c.a.s.i.curves.PathShape;
import com.belvovio.signature.internal.c.a.s.i.curves.PolylineElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;

public class PathRenderer extends GeometryVisitor
{
    /**
     * Start of the current subpath, set when pendingStart turns the first point into a move;
     * closed shapes draw back to it.
     */
    private PointF currentPoint = PointF.empty.copy();

    private final PathBuilder pen;
    private boolean pendingStart;
    /**
     * Closed state of the shape last seen by visitText; a closed shape keeps polylines undashed.
     */
    private boolean flag;
    /**
     * Samples collected from dashed geometry; they stay here until enterText emits and clears
     * them.
     */
    private GenericList<PointF> points = new GenericList<PointF>();
    private double scale;
    private float[] weights;

    public PathRenderer(RenderContext context)
    {
        this(new PathBuilder(context));
    }

    public PathRenderer(PathBuilder pen)
    {

        this.pen = pen;
    }

    public final void accept(TextLine textLine)
    {
        textLine.accept(this);
    }

    @Override
    public void visitText(PathShape shape)
    {
        pendingStart = true;
        flag = shape.isClosed();
    }

    @Override
    public void enterText(PathShape shape)
    {
        // Closing draws a line from the pen back to currentPoint.
        if(shape.isClosed())
          moveToCurrent();

        if (points.size() > 0)
        {
            // Dash lengths are scaled once per flush; with weights {3, 2} and scale 2 the
            // thresholds become {6, 4}.
            float[] scaledWeights = new float[weights.length];

            for (int i = 0; i < weights.length; i++)
            {
                scaledWeights[i] = weights[i] * (float) scale;
            }

            // Drop points closer to their predecessor than the current dash length
            for (int i = 0; i < points.size() - 1; i++)
            {
                // The threshold cycles through the dash array by the index of the kept point, and
                // squared distances are compared. With threshold 6 and point i at (0, 0), a
                // follower at (3, 4) lies 5 away and is removed, while one at (6, 0) is kept and
                // ends the scan.
                double threshold = scaledWeights[i % scaledWeights.length];

                for (int j = i + 1; j < points.size() && (MathUtils.pow(points.get_Item(j).getX() - points.get_Item(i).getX(), 2) + MathUtils.pow(points.get_Item(j).getY() - points.get_Item(i).getY(), 2)) < threshold * threshold; j++)
                {
                    // Decrementing j keeps the scan on the point that slid into the removed slot.
                    points.removeAt(j--);
                }
            }


            for (int i = 0; i < points.size() - 1; i++)
            {
                // The extra increment in the body makes the loop advance by two, so this test
                // always holds and points are taken in pairs (0,1), (2,3) and so on, each pair one
                // dash; with five points the last is left unused.
                if (i % 2 == 0)
                {
                    leavePath(points.get_Item(i++).copy());
                    enterPath(points.get_Item(i).copy());
                }
            }

            points.clear();
        }

    }

    @Override
    public void visitGroup(PolylineElement g)
    {
        if (g.getPoints().size() <= 0)
        {
            return;
        }

        // The parent of the group's parent must be a TextLine or the cast throws; a missing font
        // style counts as no dashes.
        if ((((TextLine) g.getParent().getParent()).getFontStyle() == null ? 0
                : ((TextLine) g.getParent().getParent()).getFontStyle().getDashCount()) != 0 && !flag)
        {
            scale = ((TextLine) g.getParent().getParent()).getFontStyle().getDashScale();
            weights = ((TextLine) g.getParent().getParent()).getFontStyle().getDashArray();
            for (int i = 0; i < g.getPoints().size() - 1; i++)
            {
                // Repeating each endpoint makes the cubic trace the straight segment, so lines go
                // through the same sampling as curves.
                flattenCurve(new PointF[]
                        {
                                g.getPoints().get_Item(i), g.getPoints().get_Item(i), g.getPoints().get_Item(i + 1), g.getPoints().get_Item(i + 1)
                        });
            }


        }
        else
        {
            // Without dashing, the first point becomes a move that also sets currentPoint, then
            // every point is sent as a line and enterPath skips those that round onto the cursor.
            if (pendingStart)
            {
                g.getPoints().get_Item(0).copyTo(currentPoint);
                leavePath(currentPoint.copy());
                pendingStart = false;
            }

            for (int i = 0; i < g.getPoints().size(); i++)
            {
                enterPath(g.getPoints().get_Item(i).copy().copy());
            }
        }
    }

    @Override
    public void visitBezierShape(BezierShape p)
    {
        if ((((TextLine) p.getParent().getParent()).getFontStyle() == null ? 0
                : ((TextLine) p.getParent().getParent()).getFontStyle().getDashCount()) != 0)
        {
            scale = ((TextLine) p.getParent().getParent()).getFontStyle().getDashScale();
            weights = ((TextLine) p.getParent().getParent()).getFontStyle().getDashArray();
            flattenCurve(new PointF[]
                    {
                            p.getCurve().getStart(), p.getCurve().getControl1(), p.getCurve().getControl2(), p.getCurve().getEnd()
                    });
        }
        else
        {
            if (pendingStart)
            {
                p.getCurve().getStart().copyTo(currentPoint);
                leavePath(currentPoint.copy());
                pendingStart = false;
            }
            else
            {
                // When a subpath is already open, a line joins the pen to the curve's start
                // instead of a move.
                enterPath(p.getCurve().getStart().copy());
            }

            for (AffineTransform2 segment : p.getCurve().getSegments())
            {
                // Each segment supplies its control point as the x axis and its end point as the y
                // axis of the transform.
                curveTo(segment.getXAxis().copy(), segment.getYAxis().copy());
            }
        }
    }

    private void flattenCurve(PointF[] controlPoints)
    {
        double length = 0;
        GenericList<PointF> curvePoints = new GenericList<PointF>();
        int steps = 40;
        float step = (float) 1 / steps;

        float t = 0;
        // A coarse pass of 41 samples at t steps of 1/40 estimates arc length as the sum of chord
        // lengths; a straight run from (0, 0) to (30, 40) gives 50.
        for (int i = 0; i <= steps; i++)
        {
            curvePoints.addItem(evaluateBezier(controlPoints, t).copy());
            t += step;
        }

        for (int i = 0; i < curvePoints.size() - 1; i++)
        {
            length += MathUtils.sqrt(MathUtils.pow(curvePoints.get_Item(i + 1).getX() - curvePoints.get_Item(i).getX(), 2) + MathUtils.pow(curvePoints.get_Item(i + 1).getY() - curvePoints.get_Item(i).getY(), 2));
        }


        // substepping
        int segments = TypeHelper.roundToCount((double) length + 1, 14) * 3;
        // The estimated length sets the sample count of this second pass, whose points are
        // appended to points for enterText.
        float stepTwo = (float) 1 / segments;
        float t2 = 0;
        curvePoints.clear();
        for (int k = 0; k <= segments; k++)
        {
            curvePoints.addItem(evaluateBezier(controlPoints, t2).copy());
            t2 += stepTwo;
        }
        points.addRange(SystemArray.asGenericList(curvePoints.toArray(new PointF[0])));

    }

    private PointF evaluateBezier(PointF[] controlPoints, float t)
    {
        // Cubic Bernstein weights, which sum to 1 for any t; at t = 0.5 they are 0.125, 0.375,
        // 0.375 and 0.125.
        float b0 = ((1 - t) * (1 - t) * (1 - t));
        float b1 = ((1 - t) * (1 - t) * 3 * t);
        float b2 = ((1 - t) * t * 3 * t);
        float b3 = t * t * t;

        float x = (b0 * controlPoints[0].getX()) + (b1 * controlPoints[1].getX()) + (b2 * controlPoints[2].getX()) + (b3 * controlPoints[3].getX());
        float y = (b0 * controlPoints[0].getY()) + (b1 * controlPoints[1].getY()) + (b2 * controlPoints[2].getY()) + (b3 * controlPoints[3].getY());
        return new PointF(x, y);
    }

    private void leavePath(PointF point)
    {
        pen.moveTo
                (CodecUtils.roundToInt(point.getX()), CodecUtils.roundToInt(point.getY()));
    }

    private void enterPath(PointF point)
    {
        int dx = CodecUtils.roundToInt(point.getX()) - pen.getXCursor();
        int dy = CodecUtils.roundToInt(point.getY()) - pen.getYCursor();

        if (dx == 0 && dy == 0)
        {
            return;
        }

        pen.lineTo(dx, dy);
    }

    private void curveTo(PointF control, PointF end)
    {
        int dx1 = CodecUtils.roundToInt(control.getX()) - pen.getXCursor();
        int dy1 = CodecUtils.roundToInt(control.getY()) - pen.getYCursor();

        // The end offset is measured from the rounded control point, not the cursor: with cursor
        // (10, 10), control (14.6, 10.2) and end (20, 20) the pen gets (5, 0, 5, 10).
        int dx2 = CodecUtils.roundToInt(end.getX()) - CodecUtils.roundToInt(control.getX());
        int dy2 = CodecUtils.roundToInt(end.getY()) - CodecUtils.roundToInt(control.getY());

        pen.curveTo(dx1, dy1, dx2, dy2);
    }

    private void moveToCurrent()
    {
        pen.lineTo(CodecUtils.roundToInt(currentPoint.getX()) - pen.getXCursor(),
        CodecUtils.roundToInt(currentPoint.getY()) - pen.getYCursor());
    }

}

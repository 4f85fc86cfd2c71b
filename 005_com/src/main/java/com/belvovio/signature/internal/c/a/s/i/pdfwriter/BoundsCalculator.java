/*
 * Computes the axis-aligned rectangle covering a TextLine by visiting it and widening running
 * extremes. Polyline groups contribute every point, and Bezier shapes contribute their start, end
 * and both control points, so the box can be larger than the drawn curve. The extremes start at
 * zero rather than at a first point, so the result always spans the origin: points from (10,20) to
 * (30,40) give (0,0,30,40).
 */
package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.curves.BezierShape;
import com.belvovio.signature.internal.c.a.s.i.curves.GeometryVisitor;
import com.belvovio.signature.internal.c.a.s.i.curves.PolylineElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;

public class BoundsCalculator extends GeometryVisitor {
    private float minX;
    private float minY;
    private float maxX;
    private float maxY;

    private BoundsCalculator() {

    }

    public static FloatRectangle getBounds(TextLine line) {
        BoundsCalculator visitor = new BoundsCalculator();
        line.accept(visitor);
        // Width and height are the spans between the extremes.
        return new FloatRectangle(visitor.minX, visitor.minY, visitor.maxX - visitor.minX, visitor.maxY - visitor.minY);
    }

    @Override
    public void visitGroup(PolylineElement flattenGroup) {
        for (int i = 0; i < flattenGroup.getPoints().size(); i++) {
            expandBounds(((PointF) flattenGroup.getPoints().get_Item(i)).copy().copy());
        }
    }

    @Override
    public void visitBezierShape(BezierShape item) {
        expandBounds(item.getCurve().getStart().copy());
        expandBounds(item.getCurve().getControl1().copy());
        expandBounds(item.getCurve().getControl2().copy());
        expandBounds(item.getCurve().getEnd().copy());
    }

    private void expandBounds(PointF point) {
        if (point.getX() > maxX) {
            maxX = point.getX();
        }
        if (point.getY() > maxY) {
            maxY = point.getY();
        }
        if (point.getX() < minX) {
            minX = point.getX();
        }
        if (point.getY() < minY) {
            minY = point.getY();
        }
    }
}

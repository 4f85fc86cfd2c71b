/*
 * Groups drawable children that together form one figure and records whether that figure is
 * closed. Each static factory builds a new shape and fills it through the matching add method,
 * which appends PolylineElement or BezierShape children. accept wraps the children's visits
 * between visitText and enterText. applyEffect hands a matrix to every child, and copy rebuilds
 * the group from each child's own copy.
 */
package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;

public class PathShape extends GraphicsGroup {
    private boolean closed;

    public final boolean isClosed() {
        return this.closed;
    }

    public final void setClosed(boolean value) {
        this.closed = value;
    }

    @Override
    public void accept(GeometryVisitor visitor) {
        visitor.visitText(this);
        super.accept(visitor);
        visitor.enterText(this);
    }

    /**
     * The whole array goes into a single PolylineElement; closed only sets the flag and adds no
     * closing segment.
     */
    public static PathShape ofPoints(com.belvovio.signature.internal.c.a.s.i.codec.PointF[] points, boolean closed) {
        PathShape retval = new PathShape();
        retval.setClosed(closed);
        retval.addPoints(points);
        return retval;
    }

    public static PathShape ofLine(com.belvovio.signature.internal.c.a.s.i.codec.PointF first, com.belvovio.signature.internal.c.a.s.i.codec.PointF second) {
        PathShape retval = new PathShape();
        retval.addLine(first.copy(), second.copy());
        return retval;
    }

    public static PathShape ofRect(FloatRectangle rect) {
        PathShape retval = new PathShape();
        retval.setClosed(true);
        retval.addRect(rect.copy());
        return retval;
    }

    public static PathShape ofPolyline(com.belvovio.signature.internal.c.a.s.i.codec.PointF[] points) {
        PathShape retval = new PathShape();
        retval.setClosed(false);
        retval.addCurves(points);
        return retval;
    }

    public final void addPoints(com.belvovio.signature.internal.c.a.s.i.codec.PointF[] points) {
        this.addChild(new PolylineElement(points));
    }

    public final void addLine(com.belvovio.signature.internal.c.a.s.i.codec.PointF from, com.belvovio.signature.internal.c.a.s.i.codec.PointF to) {
        PolylineElement elm = new PolylineElement();
        elm.getPoints().addItem(from.copy());
        elm.getPoints().addItem(to.copy());
        this.addChild(elm);
    }

    /**
     * Corners are added in the order left-top, right-top, right-bottom, left-bottom, and no fifth
     * point repeats the first.
     */
    public final void addRect(FloatRectangle rect) {
        PolylineElement elm = new PolylineElement();
        elm.getPoints().addItem(new com.belvovio.signature.internal.c.a.s.i.codec.PointF(rect.getLeft(), rect.getTop()));
        elm.getPoints().addItem(new com.belvovio.signature.internal.c.a.s.i.codec.PointF(rect.getRight(), rect.getTop()));
        elm.getPoints().addItem(new com.belvovio.signature.internal.c.a.s.i.codec.PointF(rect.getRight(), rect.getBottom()));
        elm.getPoints().addItem(new com.belvovio.signature.internal.c.a.s.i.codec.PointF(rect.getLeft(), rect.getBottom()));
        this.addChild(elm);
    }

    /**
     * Consecutive cubic curves share endpoints, so the index steps by 3 over groups of 4 points.
     * Seven points give curves 0-3 and 3-6, and fewer than four give none. Points left over after
     * the last full group are dropped, such as the eighth of eight.
     */
    public final void addCurves(com.belvovio.signature.internal.c.a.s.i.codec.PointF[] bezierPoints) {
        int s = bezierPoints.length;
        for (int i = 0; i < s - 3; i += 3) {
            BezierShape b = new BezierShape(bezierPoints[i].copy(), bezierPoints[i + 1].copy(), bezierPoints[i + 2].copy(), bezierPoints[i + 3].copy());
            this.addChild(b);
        }
    }

    public final void addFigure(ArcBuilder helper) {
        for (BezierCurve curve : helper.toBezier()) {
            this.addChild(new BezierShape(curve.copy()));
        }
    }

    /**
     * Every child must implement ShapeVisitor, otherwise the cast throws ClassCastException.
     */
    public final void applyEffect(com.belvovio.signature.internal.c.a.s.i.matrix.Matrix effect) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ShapeVisitor)this.getChild(i)).visit(effect);
        }
    }

    /**
     * Every child must implement NodeSource, and each child supplies its own copy through
     * copyElement.
     */
    public final PathShape copy() {
        PathShape retval = new PathShape();
        retval.closed = this.closed;
        for (int i = 0; i < this.getChildCount(); i++) {
            retval.addChild(((NodeSource)this.getChild(i)).copyElement());
        }

        return retval;
    }
}

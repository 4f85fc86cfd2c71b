package com.belvovio.signature.internal.font2;

/**
 * A visitor for elements.
 */
public interface ElementVisitor extends ElementMarker {
    /**
     * Visits the specified point.
     *
     * @param point The Point.
     */
    void visit(Point2 point);

    /**
     * Visits the specified path point.
     *
     * @param pathPoint The PathPoint.
     */
    void visit(PathPoint pathPoint);

    /**
     * Visits the specified Bezier segment.
     *
     * @param bezier The Bezier segment.
     */
    void visit(BezierSegment bezier);

    /**
     * Takes no element, unlike the visit overloads, so it passes no data into the visitor.
     */
    void finish();
}

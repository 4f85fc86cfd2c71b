/*
 * Abstract line segment whose subclasses supply its start and end points.
 */
package com.belvovio.signature.internal.drawing;

public abstract class LineSegment {

    public abstract PointF getStartPoint();

    public abstract PointF getEndPoint();
}

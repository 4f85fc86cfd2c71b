/*
 * Holds a start and an end Point2; the constructors write the arguments into the pair's own Point2
 * objects through copyTo instead of storing the argument references.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.common.engine.recognition.runtime.drawing.Point2;

public class PointPair {
    public Point2 start = new Point2();
    public Point2 end = new Point2();

    public PointPair() {
    }

    public PointPair(PointPair pointPair) {
        pointPair.start.copyTo(this.start);
        pointPair.end.copyTo(this.end);
    }

    public PointPair(Point2 start, Point2 end) {
        start.copyTo(this.start);
        end.copyTo(this.end);
    }
}

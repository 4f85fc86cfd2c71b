/*
 * Holds two float points, min and max; one constructor converts a PointPair's start and end to new
 * PointF objects, while the others write into the pair's own PointF objects through copyTo instead
 * of storing the argument references.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.common.engine.recognition.runtime.drawing.PointF;

public class VectorPair {
    public PointF min = new PointF();
    public PointF max = new PointF();

    public VectorPair() {
    }

    public VectorPair(PointPair pointPair) {
        this.min = new PointF(pointPair.start.getX(), pointPair.start.getY());
        this.max = new PointF(pointPair.end.getX(), pointPair.end.getY());
    }

    public VectorPair(VectorPair vectorPair) {
        vectorPair.min.copyTo(this.min);
        vectorPair.max.copyTo(this.max);
    }

    public VectorPair(PointF min, PointF max) {
        min.copyTo(this.min);
        max.copyTo(this.max);
    }
}

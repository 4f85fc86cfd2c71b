/*
 * An edge between two points, built from copy() of each endpoint. It carries a mark flag, a rank
 * starting at -1, running minimums of distance and span, and a running maximum of gap. It also
 * matches endpoints in either direction and gives its Manhattan length.
 */
package com.belvovio.signature.internal.c.a.b.i.linetrace;

import com.belvovio.signature.internal.barcode.detection.LinePointProjector;
import com.belvovio.signature.internal.common.api.barcode.impl.geometry.Point2;
import com.belvovio.signature.internal.arrays.MathHelper;

class WeightedEdge extends LinePointProjector {
    public boolean isMarked;
    public int rank;
    public float minDistance;
    public int minSpan;
    public int minGap;

    public WeightedEdge(Point2 startPoint, Point2 endPoint) {
        super(startPoint.copy(), endPoint.copy());
        this.isMarked = false;
        this.rank = -1;
    }

    // Keeps the smallest distance, falling back to the new one while the stored value is still zero.
    public void updateMinDistance(float minDistance) {
        // The fields start at 0, so on the first update the minimum is 0, which fails the 0.001
        // test, and the new value is stored; for example 0 then 5 gives 5, and a later 3 gives 3.
        this.minDistance = MathHelper.minFloat(this.minDistance, minDistance);
        if (this.minDistance <= 0.001f) {
            this.minDistance = minDistance;
        }
    }

    public boolean matchesEndpoints(Point2 startPoint, Point2 endPoint) {
        final boolean forward = Point2.areEqual(this.startPoint, startPoint) && Point2.areEqual(this.endPoint, endPoint);
        // Direction is ignored, so an edge from A to B matches B to A.
        final boolean backward = Point2.areEqual(this.startPoint, endPoint) && Point2.areEqual(this.endPoint, startPoint);
        return forward || backward;
    }

    public void updateMinSpan(int minSpan, int gap) {
        // Span keeps the minimum and gap keeps the maximum; starting from 0 and 0,
        // updateMinSpan(7, 2) gives 7 and 2, then (4, 5) gives 4 and 5.
        this.minSpan = MathHelper.minInt(minSpan, this.minSpan);
        this.minGap = MathHelper.maxInt(gap, this.minGap);
        if (this.minSpan <= 0.001f) {
            this.minSpan = minSpan;
        }
    }

    public int manhattanLength() {
        // For example, (1,2) to (4,6) gives 3 + 4 = 7.
        return MathHelper.abs(this.endPoint.getX() - this.startPoint.getX()) +
                MathHelper.abs(this.endPoint.getY() - this.startPoint.getY());
    }
}

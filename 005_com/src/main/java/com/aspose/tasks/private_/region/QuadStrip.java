/*
 * Describes a four-sided band between edge A (startA→endA) and edge B (startB→endB) and cuts it
 * into thin TriangleRegion pieces, each with its apex on edge A and its base on edge B. The
 * constructor records both edges and the two colors, then buildSegments fills segments once. After
 * that, nearestSegment picks the piece that holds a point, or the closest piece when none does,
 * and containsPoint tests the whole quadrilateral outline.
 */
package com.aspose.tasks.private_.region;

import com.aspose.tasks.private_.drawing2.Argb;
import com.aspose.tasks.private_.drawing2.FloatPoint;
import com.aspose.tasks.private_.geometry.GeometryUtils;
import com.aspose.tasks.private_.geometry.LineSegment;
import com.aspose.tasks.private_.gradient.PathShape;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class QuadStrip {
    private PathShape quad;
    public FloatPoint startA;
    public FloatPoint endA;
    public FloatPoint startB;
    public FloatPoint endB;
    public List<TriangleRegion> segments = new ArrayList<>();
    public Argb wrapX;
    public Argb wrapY;
    public LineSegment edgeLine;

    public QuadStrip(FloatPoint a0, FloatPoint a1, FloatPoint b0, FloatPoint b1, Argb x, Argb y) {
        this.quad = new PathShape();
        // The outline goes a0, b0, b1, a1, so edge A and edge B are opposite sides, joined by the
        // sides a0-b0 and a1-b1.
        this.quad.addLine(a0, b0);
        this.quad.addLine(b0, b1);
        this.quad.addLine(b1, a1);
        this.quad.addLine(a1, a0);
        this.startA = a0;
        this.endA = a1;
        this.startB = b0;
        this.endB = b1;
        this.wrapX = x;
        this.wrapY = y;
        this.edgeLine = new LineSegment(b0, b1);
        buildSegments();
    }

    public TriangleRegion nearestSegment(FloatPoint point) {
        // Later segments are checked first, so where pieces overlap on a shared edge the one built
        // last wins.
        ListIterator<TriangleRegion> it = this.segments.listIterator(this.segments.size());
        while (it.hasPrevious()) {
            TriangleRegion region = it.previous();
            if (region.contains(point.getX(), point.getY())) {
                return region;
            }
        }
        // This is the fallback for points outside every piece: the distance to each piece's AB and
        // AC sides is compared and the first piece with the strictly smallest value is kept, so
        // null comes back only if segments is empty.
        TriangleRegion best = null;
        float bestDist = 0.0f;
        for (TriangleRegion region2 : this.segments) {
            float distAB = region2.edgeAB.distanceTo(point);
            float distAC = region2.edgeAC.distanceTo(point);
            float edgeDist = Math.min(distAB, distAC);
            if (best == null || edgeDist < bestDist) {
                best = region2;
                bestDist = edgeDist;
            }
        }
        return best;
    }

    // Splits the strip into triangles, stepping one unit along the first edge per segment.
    private void buildSegments() {
        // An edge A of length 1 or less gets a single triangle from its midpoint to the whole of
        // edge B.
        if (GeometryUtils.distance(this.startA, this.endA) <= 1.0d) {
            FloatPoint middle = GeometryUtils.midpoint(this.startA, this.endA);
            this.segments.add(new TriangleRegion(middle, this.startB, this.endB, this.wrapX, this.wrapY));
        } else {
            float lengthA = (float) GeometryUtils.distance(this.startA, this.endA);
            // B advances ratio units for each unit on A so that both edges are covered in the same
            // number of steps; for example, lengthA 3.5 and lengthB 7 give ratio 2 and count (int)
            // 4.5 = 4.
            float ratio = (float) GeometryUtils.distance(this.startB, this.endB) / lengthA;
            float step = 1.0f;
            int count = (int) (lengthA * step + 1.0f);
            FloatPoint pointA = this.startA.copy();
            FloatPoint pointB = this.startB.copy();
            LineSegment lineA = new LineSegment(this.startA, this.endA);
            LineSegment lineB = new LineSegment(this.startB, this.endB);
            for (int i = 0; i < count; i++) {
                FloatPoint nextA = GeometryUtils.advance(lineA, pointA, this.endA, step);
                FloatPoint nextB = GeometryUtils.advance(lineB, pointB, this.endB, ratio);
                // Each piece spans from the current point on A to the current and next points on
                // B; nextA serves only as the next apex.
                TriangleRegion segment = new TriangleRegion(pointA, pointB, nextB, this.wrapX, this.wrapY);
                this.segments.add(segment);
                pointA = nextA;
                pointB = nextB;
            }
        }
    }

    public boolean containsPoint(double x, double y) {
        return this.quad.contains(x, y);
    }
}

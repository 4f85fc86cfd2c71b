/*
 * Splits triangle p0, p1, p2 into a corner triangle at p0 and a TriangleMesh strip beyond it. The
 * corner's far vertices lie on edges p0–p1 and p0–p2, placed by using the inset point's x and y as
 * separate fractions. The corner path answers isInInnerTriangle, and together with the mesh
 * boundary it answers isInside.
 */
package com.belvovio.signature.internal.c.a.s.i.triangulation;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;

/**
 * Triangle p0, p1, p2 split at an inset point: the corner triangle at p0 up to the
 * interpolated vertices, and a mesh of triangle cells between those vertices and
 * the edge p1--p2.
 */
public class InsetTriangle extends Region {

    private DrawingPath outerTriangle;

    public TriangleMesh mesh;

    public InsetTriangle(PointF p0, PointF p1, PointF p2, ArgbColor c0, ArgbColor c1, PointF insetPoint) {
        PointF v0 = interpolateVertex(p0, p1, insetPoint);
        PointF v1 = interpolateVertex(p0, p2, insetPoint);
        outerTriangle = new DrawingPath();
        outerTriangle.appendLine(p0, v0);
        outerTriangle.appendLine(v0, v1);
        outerTriangle.appendLine(v1, p0);
        // v0 and v1 form the mesh's inner edge and p1, p2 its outer edge, and every cell receives
        // c0 and c1.
        mesh = new TriangleMesh(v0, v1, p1, p2, c0, c1);
    }

    @Override
    public boolean isInside(final double x, final double y) {
        return outerTriangle.contains(x, y) || mesh.isInsideBoundary(x, y);
    }

    @Override
    public boolean isOnBoundary(final double x, final double y) {
        // No point is ever reported as lying on the boundary.
        return false;
    }

    public boolean isInInnerTriangle(final double x, final double y) {
        return outerTriangle.contains(x, y);
    }

    /**
     * With a = (0,0), b = (10,20) and t = (0.5,0.25), the result is (5,5).
     */
    private PointF interpolateVertex(PointF a, PointF b, PointF t) {
        PointF v = new PointF();
        //p0+(p2-p0)q
        v.setX(lerp(a.getX(), b.getX(), t.getX()));
        v.setY(lerp(a.getY(), b.getY(), t.getY()));
        return v;
    }

    private float lerp(float a, float b, float t) {
        // Clamping keeps the result between a and b; t = 1.4 yields b.
        t = Math.max(0f, Math.min(t, 1f));
        // Both branches equal a + t·(b − a).
        if (a > b)
            return a - t * (a - b);
        else
            return a + t * (b - a);
    }
}

/*
 * Holds one mesh cell: vertices A, B, C, two colors, and lines and lengths precomputed once for
 * shaders. The altitude lines run from each vertex to the midpoint of the opposite edge, and each
 * height is that segment's length. isInside tests the closed outline path; isOnBoundary tests
 * closeness to any of the three edges.
 */
package com.belvovio.signature.internal.c.a.s.i.triangulation;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.arcgeometry.Line;

public class TriangleCell extends Region {
    public PointF vertexA;
    public PointF vertexB;
    public PointF vertexC;

    public ArgbColor colorSetA;
    public ArgbColor colorSetB;

    private DrawingPath triangleOutline;

    public Line altitudeA;
    public Line altitudeB;
    public Line altitudeC;
    public double heightA;
    public double heightB;
    public double heightC;
    public Line edgeAB;
    public Line edgeAC;
    public Line edgeBC;

    /**
     * Arguments map in order to A, B and C; TriangleMesh passes a point on its inner edge as A and
     * two outer-edge points as B and C.
     */
    public TriangleCell(PointF pv0a, PointF pv0b, PointF pv1b, ArgbColor color0, ArgbColor color1) {
        triangleOutline = new DrawingPath();
        triangleOutline.appendLine(pv0a, pv0b);
        triangleOutline.appendLine(pv0b, pv1b);
        triangleOutline.appendLine(pv1b, pv0a);

        vertexA = pv0a;
        vertexB = pv0b;
        vertexC = pv1b;
        colorSetA = color0;
        colorSetB = color1;
        // The line ends at the midpoint of BC, not at the perpendicular foot; GradientShader
        // measures distance from A along it.
        altitudeA = new Line(vertexA, GeometryUtil.midpoint(vertexB, vertexC));
        altitudeB = new Line(vertexB, GeometryUtil.midpoint(vertexA, vertexC));
        altitudeC = new Line(vertexC, GeometryUtil.midpoint(vertexA, vertexB));
        // For A = (0,0), B = (4,0), C = (0,4), the midpoint of BC is (2,2) and heightA is about
        // 2.83.
        heightA = GeometryUtil.pointDistance(vertexA, GeometryUtil.midpoint(vertexB, vertexC));
        heightB = GeometryUtil.pointDistance(vertexB, GeometryUtil.midpoint(vertexA, vertexC));
        heightC = GeometryUtil.pointDistance(vertexC, GeometryUtil.midpoint(vertexA, vertexB));
        edgeAB = new Line(vertexA, vertexB);
        edgeAC = new Line(vertexA, vertexC);
        edgeBC = new Line(vertexB, vertexC);

    }

    @Override
    public boolean isInside(final double x, final double y) {
        return triangleOutline.contains(x, y);
    }

    @Override
    public boolean isOnBoundary(double x, double y) {
        // if on vertices v0b or v1b -- DO NOT return true
        // otherwise they belong to two triangles

        if ((x==vertexB.getX()) && (y==vertexB.getY())) {
            return false;
        }
        if ((x==vertexC.getX()) && (y==vertexC.getY())) {
            return false;
        }

        // Edges are tried in the order BC, AB, AC, and the first match returns true.
        if (isNearEdge(x,y,edgeBC,vertexB,vertexC)) {
            return true;
        }

        if (isNearEdge(x,y,edgeAB,vertexA,vertexB)) {
            return true;
        }

        if (isNearEdge(x,y, edgeAC, vertexA, vertexC)) {
            return true;
        }

        return false;
    }

    private boolean isNearEdge(double x,
                               double y,
                               Line edge,
                               PointF edgeStart,
                               PointF edgeEnd)
    {

        // A vertical or horizontal edge never counts as near here, so such edges always yield
        // false.
        if (!edge.isVertical() && !edge.isHorizontal() ) {
            if (isInBox(x, y, edgeStart, edgeEnd))
            {
                // Tolerance scales with the edge: a 50-unit edge allows a distance of 0.05.
                double toleranceLevel = (GeometryUtil.pointDistance(edgeStart,
                        edgeEnd));
                toleranceLevel = (toleranceLevel / 1000);
                PointF sourcePoint = new PointF((float)x, (float)y);
                // The box check before this limits hits to the segment's span, since the distance
                // is measured to the line.
                double dist = edge.distanceTo(sourcePoint);
                if (dist <= toleranceLevel) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tests inclusively whether the point lies in the axis-aligned box spanned by the two corners,
     * whichever order they come in.
     */
    private boolean isInBox(double x,
                            double y,
                            PointF corner1,
                            PointF corner2)
    {
        return (((corner1.getX() <= x) && (x <= corner2.getX()
        )) || ((corner2.getX() <= x) && (x <= corner1.getX()))) &&
                (((corner1.getY() <= y) && (y <= corner2.getY())) || ((corner2.getY() <= y) && (y <= corner1.getY())));

    }
}

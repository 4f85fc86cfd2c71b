package com.belvovio.signature.internal.c.a.s.i.triangulation;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.arcgeometry.GeometryUtil;
import com.belvovio.signature.internal.arcgeometry.Line;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Quadrilateral strip between the edge corner0--corner1 and the outer edge
 * corner2--corner3, subdivided into triangle cells.
 */
public class TriangleMesh {
    public PointF corner0;
    public PointF corner1;
    public PointF corner2;
    public PointF corner3;
    public ArgbColor colorA;
    public ArgbColor colorB;
    public List<TriangleCell> triangles = new ArrayList<TriangleCell>();
    public Line outerEdge;
    private DrawingPath boundaryPolygon;

    /**
     * corner2 is pv1b and corner3 is pv1a, so the outer edge runs pv1b--pv1a. The boundary is
     * traced pv0a, pv1b, pv1a, pv0b, pairing pv0a with pv1b and pv0b with pv1a. subdivide must run
     * last, after every corner and color is set.
     */
    public TriangleMesh(final PointF pv0a, final PointF pv0b, final PointF pv1b, final PointF pv1a,
                        final ArgbColor color0, final ArgbColor color1) {
        boundaryPolygon = new DrawingPath();
        boundaryPolygon.appendLine(pv0a, pv1b);
        boundaryPolygon.appendLine(pv1b, pv1a);
        boundaryPolygon.appendLine(pv1a, pv0b);
        boundaryPolygon.appendLine(pv0b, pv0a);

        corner0 = pv0a;
        corner1 = pv0b;
        corner2 = pv1b;
        corner3 = pv1a;
        colorA = color0;
        colorB = color1;
        outerEdge = new Line(pv1b, pv1a);
        subdivide();
    }

    /**
     * Cells are searched from the last one, so a point inside two overlapping cells gets the later
     * one. A point inside no cell gets the cell whose A--B or A--C edge is nearest. The result is
     * non-null because subdivide always adds at least one cell.
     */
    public TriangleCell findTriangle(final PointF pt) {
        ListIterator<TriangleCell> it = triangles.listIterator(triangles.size());
        while (it.hasPrevious()) {
            final TriangleCell t = it.previous();
            final double x = pt.getX();
            final double y = pt.getY();
            if (t.isInside(x, y)) {
                return t;
            }
        }
        // not inside any cell: take the one with the nearest side edge
        TriangleCell result = null;
        float distance = 0;
        for (final TriangleCell t : triangles) {
            final float dist = Math.min(t.edgeAB.distanceTo(pt), t.edgeAC.distanceTo(pt));
            if (result == null || (dist < distance)) {
                distance = dist;
                result = t;
            }
        }
        return result;
    }

    /**
     * Cells fan along the strip, each with vertex A on corner0--corner1 and B, C on the outer
     * edge. Per cell the inner edge advances 1 unit and the outer edge advances edgesRatio units,
     * so both edges are walked in step. Example: an inner length of 4.5 and an outer length of 9
     * give edgesRatio 2 and numSteps (int) 5.5 = 5.
     */
    private void subdivide() {
        // Special Case - corner0 and corner1 are at most 1 unit apart: a single cell
        if (GeometryUtil.pointDistance(corner0, corner1) <= 1) {
            // A single cell with its apex at the inner edge's midpoint spans the whole outer edge.
            PointF midpoint = GeometryUtil.midpoint(corner0, corner1);
            triangles.add(new TriangleCell(midpoint, corner2, corner3, colorA, colorB));
        } else {
            // length of the inner edge
            float diagonalLength = (float) GeometryUtil.pointDistance(corner0, corner1);
            // step along the outer edge per unit step along the inner edge
            float edgesRatio = (float) GeometryUtil.pointDistance(corner2, corner3) / diagonalLength;
            final float stepDistance = 1;
            // number of steps along the inner edge
            int numSteps = (int) ((diagonalLength * stepDistance) + 1);
            final float endLeft = 1.0f;
            float endRight = edgesRatio;
            PointF v0a = corner0.copy();
            PointF v0b = corner2.copy();
            Line edge0a1 = new Line(corner0, corner1);
            Line edge2b3 = new Line(corner2, corner3);
            for (int i = 0; i < numSteps; i++) {
                PointF v1a = GeometryUtil.pointOnLineAtDistance(edge0a1, v0a, corner1, endLeft);
                PointF p1b = GeometryUtil.pointOnLineAtDistance(edge2b3, v0b, corner3, endRight);
                TriangleCell t = new TriangleCell(v0a, v0b, p1b, colorA, colorB);
                triangles.add(t);
                // The next cell starts where this one ended on both edges, so consecutive cells
                // share an outer-edge vertex.
                v0a = v1a;
                v0b = p1b;
            }
        }
    }

    /**
     * Checks whether the x and y coordinates passed in are located inside the boundaries of this triangle mesh.
     *
     * @param x: X coordinate of the local coordinate system
     * @param y: Y coordinate of the local coordinate system
     * @return true - If point with specified coordinates is located inside the boundaries of this
     * triangle mesh, false - If  point is located outside of the boundaries.
     */
    public boolean isInsideBoundary(final double x, final double y) {
        return boundaryPolygon.contains(x, y);
    }
}

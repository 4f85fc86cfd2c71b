/*
 * Turns each contour of the input figures into a ring of flat quads: one quad per edge, moved by
 * the negated offset, plus one joint quad at each vertex that bridges that edge to the next. Each
 * contour with two or more points is walked once as a closed loop, so n points give n edge quads
 * and n joint quads. Single-point contours add nothing. Edge quads come from offsetEdge, and each
 * joint is built from the corners of the current edge quad and the next one.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Contour;
import com.belvovio.signature.internal.pdf.PathFigure;
import com.belvovio.signature.internal.pdf.Point3D;
import com.belvovio.signature.internal.pdf.Vector3D;

import java.util.ArrayList;

final class CornerRounder implements ArrayScaler {
    CornerRounder() {
    }

    @Override
    public final PathFigure[] scale(PathFigure[] paths, float offset) {
        ArrayList figures = new ArrayList();
        PathFigure[] source = paths;
        for (int i = 0; i < source.length; ++i) {
            PathFigure path = source[i];
            for (int j = 0; j < path.getCount(); ++j) {
                Contour contour;
                // A one-point contour has no edge to offset, so it contributes no figures at all.
                if ((contour = path.getContour(j)).getCount() == 1) continue;
                PathFigure previous = null;
                // pi and ni run one and two places ahead of current and wrap to 0, so with 3
                // points the edges current→pi are 0→1, 1→2, 2→0 and the next edges pi→ni are 1→2,
                // 2→0, 0→1.
                int pi = 0;
                int ni = 1;
                for (int current = 0; current < contour.getCount(); ++current) {
                    ++pi;
                    ++ni;
                    if (pi == contour.getCount()) {
                        pi = 0;
                    }
                    if (ni == contour.getCount()) {
                        ni = 0;
                    }
                    // The next edge built in the previous pass starts where this edge starts, so
                    // it is reused here; only the first pass builds edge current→pi itself. On the
                    // last pass edge 0→1 is rebuilt as previous but never added, so each edge is
                    // added exactly once.
                    PathFigure p1 = previous != null ? previous : offsetEdge(path.getOrder(), contour.getPoint(current).copy(), contour.getPoint(pi).copy(), -offset);
                    Adapters.addItem(figures, p1);
                    previous = offsetEdge(path.getOrder(), contour.getPoint(pi).copy(), contour.getPoint(ni).copy(), -offset);
                    // joint between two consecutive edges, facing the averaged normal
                    Vector3D v;
                    (v = new Vector3D(p1.getNormal().getX() + previous.getNormal().getX(), p1.getNormal().getY() + previous.getNormal().getY(), p1.getNormal().getZ() + previous.getNormal().getZ())).normalize();
                    PathFigure pathPath = new PathFigure(v, 12, path.getOrder(), null, null);
                    Contour contourPath = new Contour();
                    // A, B and C are the start, end and shifted end of this edge's quad, and D is
                    // the far end of the next edge, so B is the vertex the two edges share.
                    Point3D A = p1.getContour(0).getPoint(0);
                    Point3D B = p1.getContour(0).getPoint(1);
                    Point3D C = p1.getContour(0).getPoint(2);
                    Point3D D = previous.getContour(0).getPoint(1);
                    double abX = B.getX() - A.getX();
                    double abY = B.getY() - A.getY();
                    // Lengths and unit directions use X and Y only; the joint corners keep the Z
                    // of B and C.
                    double absAb = Math.sqrt(Math.pow(abX, 2.0) + Math.pow(abY, 2.0));
                    double uX = abX / absAb;
                    double uY = abY / absAb;
                    double bcX = D.getX() - B.getX();
                    double bcY = D.getY() - B.getY();
                    double absBc = Math.sqrt(Math.pow(bcX, 2.0) + Math.pow(bcY, 2.0));
                    double vX = bcX / absBc;
                    double vY = bcY / absBc;
                    double minimum = Math.min(absAb, absBc);
                    // Radius is 12700 when both edges are longer than that, otherwise 0.5 capped
                    // by the shorter edge: minimum 3 gives 0.5, minimum 0.2 gives 0.2, minimum
                    // 20000 gives 12700.
                    double radius = Math.min(minimum > 12700.0 ? (float) 12700.0 : (float) 0.5, minimum);
                    // The joint quad steps B and C back along this edge by the radius, then steps
                    // C and B forward along the next edge, spanning the corner.
                    contourPath.add(new Point3D(B.getX() - radius * uX, B.getY() - radius * uY, B.getZ()));
                    contourPath.add(new Point3D(C.getX() - radius * uX, C.getY() - radius * uY, C.getZ()));
                    contourPath.add(new Point3D(C.getX() + radius * vX, C.getY() + radius * vY, C.getZ()));
                    contourPath.add(new Point3D(B.getX() + radius * vX, B.getY() + radius * vY, B.getZ()));
                    pathPath.addContour(contourPath);
                    Adapters.addItem(figures, pathPath);
                }
            }
        }
        return (PathFigure[]) Adapters.toArray(figures, PathFigure.class);
    }

    /**
     * Builds the quad for one edge from copies of both ends shifted by the offset, in the order
     * p1, p2, shifted p2, shifted p1. Its normal is the unit cross product of the shift direction
     * (p1 to shifted p1) with the edge direction (p1 to p2).
     */
    private static PathFigure offsetEdge(int order, Point3D p1, Point3D p2, float offset) {
        Point3D p1Shifted = p1.copy();
        Point3D p2Shifted = p2.copy();
        p1Shifted.shift(offset);
        p2Shifted.shift(offset);
        Vector3D base = new Vector3D(p1, p2);
        Vector3D normal;
        (normal = new Vector3D(p1, p1Shifted).cross(base)).normalize();
        PathFigure pathPath = new PathFigure(normal, 8, order, null, null);
        Contour contour;
        (contour = new Contour()).add(p1);
        contour.add(p2);
        contour.add(p2Shifted);
        contour.add(p1Shifted);
        pathPath.addContour(contour);
        return pathPath;
    }
}

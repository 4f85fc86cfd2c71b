/*
 * Turns an elliptical arc, given by its end points, radii, x-axis rotation and the large-arc and
 * sweep flags, into path segments. computeArcPoints maps the chord into a unit-circle frame around
 * the arc centre. It uses computeArcAngles to split the sweep into one to four equal pieces and
 * computeArcAlpha for each piece's handle length, then returns cubic Bezier points that
 * appendArcCurves turns into segments. arcCount is passed as a one-element array and also reports
 * the outcome: -1 when the points coincide, 0 for a straight line, otherwise the number of pieces.
 */
package com.belvovio.signature.internal.c.a.i.internal.css;

import com.belvovio.signature.internal.vendor.graphics.engine.internal.drawing2d.Matrix;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.geometry.PointF;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.geometry.SizeF;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.runtime.MathHelper;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.shapes.BezierSegment;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.shapes.LineSegment;
import com.belvovio.signature.internal.vendor.graphics.engine.internal.shapes.PathShape;
import com.belvovio.signature.internal.vendor.graphics.engine.system.collections.Generic.List;

class ArcToCurveConverter {

    /**
     * s and e are unit vectors from the centre, so their dot and cross products are the cosine and
     * sine of the angle between them. A small arc of at most 90 degrees takes one piece and a
     * large arc in that case takes four; when the angle exceeds 90 degrees a small arc takes two
     * pieces and a large one three. On the early return sn and cs still hold the whole-angle
     * cosine and sine, so the caller gets the per-piece values in every case.
     */
    private static void computeArcAngles(PointF s, PointF e, boolean l, boolean r, float[] sn, float[] cs, int[] arcCount) {
        sn[0] = s.getX() * e.getX() + s.getY() * e.getY();
        cs[0] = s.getX() * e.getY() - s.getY() * e.getX();
        if (sn[0] >= 0) {
            if (!l) {
                arcCount[0] = 1;
                return;
            }
            arcCount[0] = 4;
        } else arcCount[0] = l ? 3 : 2;
        // Sweep forces the signed angle positive and no sweep forces it negative. Example: start
        // (-1,0), end (1,0), sweep, small arc gives two pieces of π/2 each, so sn=0 and cs=1.
        float fi = (float) MathHelper.atan2(cs[0], sn[0]);
        if (r) {
            if (fi < 0) fi += (float) (Math.PI * 2);
        } else if (fi > 0)
            fi -= (float) (Math.PI * 2);
        fi = fi / arcCount[0];
        sn[0] = (float) MathHelper.cos(fi);
        cs[0] = (float) MathHelper.sin(fi);
    }

    /**
     * With fi=1, c2 and s2 are cos² and sin² of half the piece angle, so the result is
     * 4(1-cos(θ/2))/(3 sin(θ/2)), the cubic handle length on a unit circle. A 90-degree piece
     * gives about 0.5523. Zero comes back for a zero angle, for an out-of-range cosine, or when
     * the handle is negligible.
     */
    private static float computeArcAlpha(float cosfi, float fi) {
        float a2b2 = fi * fi;
        float c2 = (a2b2 + cosfi) / 2;
        if (c2 < 0)
            return 0;
        float s2 = a2b2 - c2;
        if (s2 <= 0) return 0;
        float s2r = (float) MathHelper.sqrt(s2);
        float cr = (float) MathHelper.sqrt(c2);
        if (4 * (fi - cr) / 3 <= s2r * 1e-6f) return 0;
        return 4 * (fi - cr) / s2r / 3;
    }

    static void appendArcCurves(PointF startPoint, PointF endPoint, SizeF radiusPoint, float xAxisRotation, boolean largeSweep, boolean sweep, PathShape path) {
        int[] arcCount = new int[]{0};
        List<PointF> innerPoints = computeArcPoints(
                startPoint.getX(), startPoint.getY(),
                radiusPoint.getWidth(), radiusPoint.getHeight(),
                xAxisRotation, largeSweep, sweep,
                endPoint.getX(), endPoint.getY(),
                arcCount
        );
        if (arcCount[0] == -1) {            // points coincide
            path.addSegment(new LineSegment(startPoint.copy(), startPoint.copy()));
        } else if (arcCount[0] == 0) {      // straight line
            path.addSegment(new LineSegment(startPoint.copy(), endPoint.copy()));
        } else {
            // Points come in threes (first handle, second handle, piece end). Each piece starts at
            // the previous piece's end, and the first starts at startPoint itself, uncopied.
            for (int i = 0; i < innerPoints.size(); i += 3) {
                path.addSegment(new BezierSegment(
                        (i == 0) ? startPoint : innerPoints.get_Item(i - 1).copy(),
                        innerPoints.get_Item(i).copy(),
                        innerPoints.get_Item(i + 1).copy(),
                        innerPoints.get_Item(i + 2).copy()
                ));
            }
        }
    }

    /**
     * A radius counts only if its square is not negligible next to the squared half-chord. An
     * accepted negative radius is written back as 0, which the zero-radius check in
     * computeArcPoints then turns into a straight line.
     */
    private static boolean hasValidRadii(float lSq, float epsilon, float[] r) {
        boolean radiiOk = r[0] * r[0] > lSq * epsilon;
        if (radiiOk && r[0] < 0) r[0] = 0;
        return radiiOk;
    }

    private static List<PointF> computeArcPoints(float x1, float y1, float radiusX, float radiusY, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag, float x2, float y2, int[] arcCount)
    {
        float phi1 = 0;
        float phi2 = 0;
        boolean radiiScaled = false;
        arcCount[0] = -1;

        final float eps = 1e-12f;
        final float pi2 = (float) (Math.PI / 180);
        float dX = (x2 - x1) / 2;
        float dY = (y2 - y1) / 2;
        float lSq = dX * dX + dY * dY;
        List<PointF> result = null;
        if (lSq < eps) return result; //points too close

        float[] rX = new float[]{radiusX};
        float[] rY = new float[]{radiusY};
        boolean flatArc = !hasValidRadii(lSq, eps, rX) || !hasValidRadii(lSq, eps, rY);

        radiusX = rX[0];
        radiusY = rY[0];

        if (flatArc)
        {
            arcCount[0] = 0;
            return result;
        }

        if ((radiusX == 0) || (radiusY == 0))
        {
            arcCount[0] = 0;
            return result;
        }

        float angle = -xAxisRotation * pi2;
        float cosfi = (float) MathHelper.cos(angle);
        float sinfi = (float) MathHelper.sin(angle);

        // half-chord in the ellipse's own axes, scaled to a unit circle
        float x1p = dX * cosfi - dY * sinfi;
        float y1p = dX * sinfi + dY * cosfi;
        float px = x1p / radiusX;
        float py = y1p / radiusY;
        float lambda = px * px + py * py;
        float cyp;
        float cxp;

        if (lambda > 1)
        {
            // radii too small to reach the end point: enlarge them
            float scale = (float) MathHelper.sqrt(lambda);
            radiusX *= scale;
            radiusY *= scale;
            // The centre now sits at the chord midpoint, and (px, py) becomes a unit vector.
            cyp = 0;
            cxp = 0;
            radiiScaled = true;
            px /= scale;
            py /= scale;
        }
        else
        {
            // Because c is perpendicular to p and |c|² = 1-λ, the start and end points below lie
            // exactly on the unit circle about the centre. The flag test picks which side of the
            // chord the centre falls on.
            float coef = (float) MathHelper.sqrt((1 - lambda) / lambda);
            if (largeArcFlag != sweepFlag)
            {
                cxp = -coef * py;
                cyp = coef * px;
            }
            else
            {
                cxp = coef * py;
                cyp = -coef * px;
            }
        }

        // Ends relative to the centre: in this frame the chord midpoint is the origin, the ends
        // are at -p and +p, and the centre is at c.
        PointF startPoint = new PointF(-px - cxp, -py - cyp);
        PointF endPoint = new PointF(px - cxp, py - cyp);

        Matrix matrixOffset = new Matrix(cosfi * radiusX, -sinfi * radiusX, sinfi * radiusY, cosfi * radiusY,
                (x2 + x1) / 2, (y2 + y1) / 2);

        // Unscaled radii leave the centre off the midpoint, so c, carried through the matrix's
        // linear part, is added as a translation.
        if (!radiiScaled) {
            matrixOffset.translate(
                    matrixOffset.getA() * cxp + matrixOffset.getC() * cyp,
                    matrixOffset.getB() * cxp + matrixOffset.getD() * cyp,
                    1
            );
        }

        float[] sn = new float[]{phi1};
        float[] cs = new float[]{phi2};
        computeArcAngles(startPoint.copy(), endPoint.copy(), largeArcFlag, sweepFlag, sn, cs, arcCount);
        float cosPhi = sn[0];
        float sinPhi = cs[0];

        // The tangent at a unit-circle point (x, y) is (-y, x). Handles are alpha times that
        // tangent, reversed for the opposite direction.
        float alpha = computeArcAlpha(cosPhi, 1);
        if (!sweepFlag) alpha = -alpha;

        float dxp = -alpha * startPoint.getY();
        float dyp = alpha * startPoint.getX();

        List<PointF> points = new List<PointF>();

        PointF startPoint2;
        for (int i = 1; i < arcCount[0]; i++)
        {
            startPoint2 = new PointF(
                    startPoint.getX() * cosPhi - startPoint.getY() * sinPhi,
                    startPoint.getX() * sinPhi + startPoint.getY() * cosPhi
            );

            float dxp2 = -alpha * startPoint2.getY();
            float dyp2 = alpha * startPoint2.getX();
            points.addItem(
                    matrixOffset.transformPoint(new PointF(startPoint.getX() + dxp, startPoint.getY() + dyp)).copy()
            );
            points.addItem(
                    matrixOffset.transformPoint(new PointF(startPoint2.getX() - dxp2, startPoint2.getY() - dyp2)).copy()
            );
            points.addItem(
                    matrixOffset.transformPoint(startPoint2.copy()).copy()
            );
            startPoint = startPoint2;
            dxp = dxp2;
            dyp = dyp2;
        }

        float dxp2 = -alpha * endPoint.getY();
        float dyp2 = alpha * endPoint.getX();
        points.addItem(
                matrixOffset.transformPoint(new PointF(startPoint.getX() + dxp, startPoint.getY() + dyp)).copy()
        );
        points.addItem(
                matrixOffset.transformPoint(new PointF(endPoint.getX() - dxp2, endPoint.getY() - dyp2)).copy()
        );
        // The last point is the exact requested end rather than a transformed one, so rounding
        // over the rotations cannot leave the path short of it.
        points.addItem(new PointF(x2, y2));
        return points;
    }
}

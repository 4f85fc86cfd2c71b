/*
 * Builds offset outlines on both sides of path segments, leaving the offset vector itself to each
 * subclass's getNormal. getLines turns a three-point run into a quadratic on each side, and
 * getPathSegments turns a four-point cubic into an offset cubic on each side. Both fall back to
 * straight lines through fillLineSegments when the shape degenerates. Every getNormal result
 * supplies the forward side through left/top and the back side through right/bottom. By default an
 * alignment is open, not symmetric and without children.
 */
package com.belvovio.signature.internal.c.a.s.i.pathalignment;

import com.belvovio.signature.internal.curves.CurveMath;
import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;
import com.belvovio.signature.internal.c.a.s.i.path.PathCommand;
import com.belvovio.signature.internal.c.a.s.i.path.PathCommandInfo;
import com.belvovio.signature.internal.c.a.s.i.path.SegmentType;

import java.util.List;

public abstract class AbstractAlignment implements Offset {
    @Override
    public boolean isClosed() {
        return false;
    }

    /**
     * Leaf alignments have no children and throw here; CompoundAlignment is the shown type that
     * returns a list instead.
     */
    @Override
    public List<Offset> getChildren() {
        throw new UnsupportedOperationException("Not composite PathAlignment does not support CompoundAlignments");
    }

    @Override
    public boolean isSymmetric() {
        return false;
    }

    /**
     * Reuses getNormal and lets BoundsRect.swapAxes rearrange the same rectangle, so a subclass
     * only has to override getNormal to get both.
     */
    @Override
    public BoundsRect getReverseNormal(float dx, float dy) {
        BoundsRect normal = getNormal(dx, dy);
        normal.swapAxes();
        return normal;
    }

    /**
     * Reads six floats (points c1, c2, c3) from startAt, so pnts needs at least startAt + 6
     * entries. The ends are offset by the normals of the first leg (c1 to c2) and the last leg (c2
     * to c3). Each returned array holds start, control and end as x,y pairs at indices 0, 2 and 4.
     */
    @Override
    public PathCommand getLines(float[] pnts, int startAt) {
        float c1x = pnts[startAt + 0];
        float c1y = pnts[startAt + 1];
        float c2x = pnts[startAt + 2];
        float c2y = pnts[startAt + 3];
        float c3x = pnts[startAt + 4];
        float c3y = pnts[startAt + 5];

        float v2x = c3x - c2x;
        float v2y = c3y - c2y;
        float v1x = c2x - c1x;
        float v1y = c2y - c1y;
        BoundsRect normal = this.getNormal(v1x, v1y);
        BoundsRect normalEnd = this.getNormal(v2x, v2y);
        float[] res = new float[6];
        float[] resBack = new float[6];
        res[0] = c1x + normal.left;
        res[1] = c1y + normal.top;
        res[4] = c3x + normalEnd.left;
        res[5] = c3y + normalEnd.top;
        resBack[0] = c1x + normal.right;
        resBack[1] = c1y + normal.bottom;
        resBack[4] = c3x + normalEnd.right;
        resBack[5] = c3y + normalEnd.bottom;

        float controlX1 = res[0];
        float controlY1 = res[1];
        float controlX2 = res[4];
        float controlY2 = res[5];
        // CurveMath.computeControlPoints is given a line from the offset start along v1 and a line
        // from the offset end back along v2, and writes its point into res[2..3].
        CurveMath.computeControlPoints(controlX1, controlY1, controlX1 + v1x, controlY1 + v1y,
                controlX2, controlY2, controlX2 - v2x, controlY2 - v2y,
                res, 2);

        float lq1x = res[2];
        float lq1y = res[3];
        // isFinite is false for NaN as well as for infinities, so any failed result falls through.
        // The back control point is the forward one reflected through c2: with c2 = (5, 5) and lq1
        // = (6, 4) it becomes (4, 6).
        if (isFinite(lq1x) && isFinite(lq1y)) {
            resBack[2] = 2 * c2x - lq1x;
            resBack[3] = 2 * c2y - lq1y;
            return new PathCommand(SegmentType.QUAD, res, resBack);
        }
        // The forward side gave no finite point, so retry from the back side's offset ends and
        // reflect that result through c2 into res.
        controlX1 = resBack[0];
        controlY1 = resBack[1];
        controlX2 = resBack[4];
        controlY2 = resBack[5];
        CurveMath.computeControlPoints(controlX1, controlY1, controlX1 + v1x, controlY1 + v1y,
                controlX2, controlY2, controlX2 - v2x, controlY2 - v2y,
                resBack, 2);

        lq1x = resBack[2];
        lq1y = resBack[3];
        if (isFinite(lq1x) && isFinite(lq1y)) {
            res[2] = 2 * c2x - lq1x;
            res[3] = 2 * c2y - lq1y;
            return new PathCommand(SegmentType.QUAD, res, resBack);
        }

        // Neither side gave a finite control point, so emit straight lines between the offset c1
        // and c3, filling only indices 0 to 3 of each array.
        fillLineSegments(c1x, c1y, c3x, c3y, res, resBack);
        return new PathCommand(SegmentType.LINE, res, resBack);
    }

    /**
     * Reads a cubic c1..c4 (eight floats from startAt) and returns an offset cubic on each side,
     * laid out as start, two controls and end at indices 0 to 7.
     */
    @Override
    public PathCommandInfo getPathSegments(float[] pnts, int startAt) {
        float c1x = pnts[startAt + 0];
        float c1y = pnts[startAt + 1];
        float c2x = pnts[startAt + 2];
        float c2y = pnts[startAt + 3];
        float c3x = pnts[startAt + 4];
        float c3y = pnts[startAt + 5];
        float c4x = pnts[startAt + 6];
        float c4y = pnts[startAt + 7];

        float v2x = c4x - c3x;
        float v2y = c4y - c3y;
        float v1x = c2x - c1x;
        float v1y = c2y - c1y;

        float[] res = new float[2 * 4];
        float[] resBack = new float[2 * 4];
        // A handle counts as zero length when both coordinates differ by at most six ulps of the
        // handle point's y. Using the ulp makes the tolerance scale with the coordinate's
        // magnitude.
        boolean p1IsP2 = isClose(c1x, c1y, c2x, c2y, 6 * Math.ulp(c2y));
        boolean p3IssP2 = isClose(c3x, c3y, c4x, c4y, 6 * Math.ulp(c4y));

        // If both handles collapsed, the cubic is the straight chord from c1 to c4. If only one
        // collapsed, the tangent at that end is taken toward the far inner control point instead.
        if (p1IsP2 && p3IssP2) {
            fillLineSegments(c1x, c1y, c4x, c4y, res, resBack);
            PathCommandInfo ret = new PathCommandInfo(SegmentType.LINE, res, resBack);
            return ret;
        } else if (p1IsP2) {
            v1x = c3x - c1x;
            v1y = c3y - c1y;
        } else if (p3IssP2) {
            v2x = c4x - c2x;
            v2y = c4y - c2y;
        }

        // dot² equals |v1|²·|v2|² (Cauchy-Schwarz) only when the end tangents are parallel or
        // opposite. For v1 = (1, 0) and v2 = (2, 0): dot = 2, df = 4 and the product is 1·4 = 4,
        // so the segment becomes a line. This also keeps the determinant below from being zero.
        float dot = v1x * v2x + v1y * v2y;
        float df = (dot * dot);
        float dot_v1Iv2I = (v1x * v1x + v1y * v1y) * (v2x * v2x + v2y * v2y);
        float ap = 2 * 2 * Math.ulp(df);
        boolean isPiOrZeroAngle = CurveMath.areEqualWithin(df, dot_v1Iv2I, ap);
        if (isPiOrZeroAngle) {
            fillLineSegments(c1x, c1y, c4x, c4y, res, resBack);
            PathCommandInfo ret = new PathCommandInfo(SegmentType.LINE, res, resBack);
            return ret;
        }

        // These are the cubic's point and tangent at t = 0.5. B(0.5) = (c1 + 3c2 + 3c3 + c4)/8,
        // and B'(0.5) is 3/4 of (c3 + c4 − c1 − c2), so b_v1 has the right direction for
        // getNormal.
        float bx = (c1x + 3 * (c2x + c3x) + c4x) / 8;
        float by = (c1y + 3 * (c2y + c3y) + c4y) / 8;
        float b_v1x = c3x + c4x - c1x - c2x;
        float b_v1y = c3y + c4y - c1y - c2y;
        BoundsRect normal = this.getNormal(v1x, v1y);
        BoundsRect b_normal = this.getNormal(b_v1x, b_v1y);
        BoundsRect normalEnd = this.getNormal(v2x, v2y);
        float qC1x = c1x + normal.left;
        float qC1y = c1y + normal.top;
        float lq2x = bx + b_normal.left;
        float lq2y = by + b_normal.top;
        float qC2x = c4x + normalEnd.left;
        float qC2y = c4y + normalEnd.top;
        // The offset cubic keeps the original end tangents, with controls qC1 + t2·v1 and qC2 +
        // t1·v2. Requiring its t = 0.5 point to land on the offset midpoint lq2 gives t2·v1 +
        // t1·v2 = (4/3)(2·lq2 − qC1 − qC2). Cramer's rule solves this using the determinant of v1
        // and v2.
        float oneDivDet = 4.f / (3 * (v1x * v2y - v1y * v2x));
        float x = 2 * lq2x - qC1x - qC2x;
        float y = 2 * lq2y - qC1y - qC2y;
        float t2 = oneDivDet * (v2y * x - v2x * y);
        float t1 = oneDivDet * (v1x * y - v1y * x);
        float bC1x = qC1x + t2 * v1x;
        float bC1y = qC1y + t2 * v1y;
        float bC2x = qC2x + t1 * v2x;
        float bC2y = qC2y + t1 * v2y;
        res[0] = qC1x;
        res[1] = qC1y;
        res[2] = bC1x;
        res[3] = bC1y;
        res[4] = bC2x;
        res[5] = bC2y;
        res[6] = qC2x;
        res[7] = qC2y;

        // The back side uses the same solve with the right/bottom offsets, reusing the determinant
        // of v1 and v2.
        qC1x = c1x + normal.right;
        qC1y = c1y + normal.bottom;
        lq2x = bx + b_normal.right;
        lq2y = by + b_normal.bottom;
        qC2x = c4x + normalEnd.right;
        qC2y = c4y + normalEnd.bottom;
        x = 2 * lq2x - qC1x - qC2x;
        y = 2 * lq2y - qC1y - qC2y;
        t2 = oneDivDet * (v2y * x - v2x * y);
        t1 = oneDivDet * (v1x * y - v1y * x);
        bC1x = qC1x + t2 * v1x;
        bC1y = qC1y + t2 * v1y;
        bC2x = qC2x + t1 * v2x;
        bC2y = qC2y + t1 * v2y;
        resBack[0] = qC1x;
        resBack[1] = qC1y;
        resBack[2] = bC1x;
        resBack[3] = bC1y;
        resBack[4] = bC2x;
        resBack[5] = bC2y;
        resBack[6] = qC2x;
        resBack[7] = qC2y;

        PathCommandInfo ret = new PathCommandInfo(SegmentType.CURVE, res, resBack);
        return ret;
    }

    /**
     * Offsets both endpoints by the single normal of the chord, giving parallel lines stored as
     * x,y pairs at indices 0 to 3 of res (forward side) and resBack (back side).
     */
    private void fillLineSegments(float c1x, float c1y, float c2x, float c2y, float[] res, float[] resBack) {
        float v1x = c2x - c1x;
        float v1y = c2y - c1y;
        BoundsRect normal = this.getNormal(v1x, v1y);
        res[0] = c1x + normal.left;
        res[1] = c1y + normal.top;
        res[2] = c2x + normal.left;
        res[3] = c2y + normal.top;
        resBack[0] = c1x + normal.right;
        resBack[1] = c1y + normal.bottom;
        resBack[2] = c2x + normal.right;
        resBack[3] = c2y + normal.bottom;
    }

    private static boolean isFinite(float d) {
        return Float.NEGATIVE_INFINITY < d && d < Float.POSITIVE_INFINITY;
    }

    /**
     * True when both coordinates lie within ap. ap must be positive, which is checked only when
     * assertions are enabled.
     */
    private static boolean isClose(float x1, float y1, float x2, float y2, float ap) {
        assert ap > 0 : "";
        boolean res1 = CurveMath.areEqualWithin(x1, x2, ap);
        boolean res2 = CurveMath.areEqualWithin(y1, y2, ap);

        return res1 && res2;
    }
}

/*
 * Static helpers for 2x3 affine matrices read through Matrix.toArray, whose six entries are taken
 * as m0..m5, with m4 and m5 holding the translation. getScaleFactors splits the 2x2 linear part
 * into signed x and y scales. It takes the lengths of (m0, m1) and (m2, m3) in computeScale and
 * searches sign choices with matchesSigns. getRotation and toMatrix hand the same entries to a 3x3
 * DenseMatrix. The remaining helpers test entries against a 1e-4 tolerance and map AWT points in
 * place.
 */
package com.belvovio.signature.internal.c.a.s.i.geom;

import com.belvovio.signature.internal.c.a.s.i.drawing2d.Matrix;
import com.belvovio.signature.internal.c.a.s.i.exceptions.ArgumentException;
import com.belvovio.signature.internal.c.a.s.i.exceptions.ArgumentNullException;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class AffineUtil
{
    public static float[] getScaleFactors(Matrix flat3x2)
    {
        float[] flat6 = flat3x2.toArray();
        // The first attempt uses the entries in stored order; a two-element result means the signs
        // were resolved.
        float[] scale = computeScale(new float[]{flat6[0], flat6[1], flat6[2], flat6[3]});

        if (scale.length == 2) {
            return scale;
        } else {
            // A three-element result marks failure, so the off-diagonal entries are swapped and
            // the decomposition is tried once more; this second result is returned as is, even if
            // it also failed.
            return computeScale(new float[]{flat6[0], flat6[2], flat6[1], flat6[3]});
        }
    }

    /**
     * Returns {sx, sy} for flat4 = {m0, m1, m2, m3}, or {m0, m3, 0} when no sign choice fits.
     */
    private static float[] computeScale(float[] flat4)
    {
        if (flat4[1] == 0 && flat4[2] == 0) {
            // we're done
            return new float[]{flat4[0], flat4[3]};
        }

        // The magnitudes come from vector lengths. Example: a 90-degree rotation {0, 1, -1, 0}
        // gives a = 1 and b = 1; m0 has signum 0, so the first guess is skipped, and
        // matchesSigns(1, 1) succeeds, returning {1, 1}.
        float b = (float) Math.sqrt(flat4[2] * flat4[2] + flat4[3] * flat4[3]);
        float a = (float) Math.sqrt(flat4[0] * flat4[0] + flat4[1] * flat4[1]);

        // a and b must have same sign as mat[0] and mat[3]
        // respectively. detect mismatches here and correct for them.
        float aSgn = (float) Math.signum(flat4[0]);
        float bSgn = (float) Math.signum(flat4[3]);

        // A zero diagonal entry gives no sign to copy, so that case falls through to trying each
        // of the four sign pairs.
        if (aSgn != 0 && bSgn != 0) {
            if (matchesSigns(a * aSgn, b * bSgn, flat4)) {
                // nothing to do, completely successful guess
                return new float[]{a * aSgn, b * bSgn};
            }
        }

        if (!matchesSigns(a, b, flat4)) {
            if (matchesSigns(-a, b, flat4)) {
                a = -a;
            } else if (matchesSigns(a, -b, flat4)) {
                b = -b;
            } else if (matchesSigns(-a, -b, flat4)) {
                a = -a;
                b = -b;
            } else {
                // signs cannot be resolved: return the raw diagonal,
                // the third element marks the failure
                float scaleX = flat4[0];
                float scaleY = flat4[3];
                return new float[]{scaleX, scaleY, (float) 0.0};
            }
        }
        return new float[]{a, b};
    }

    /**
     * Accepts a sign choice when m3/b and m0/a agree within 1e-4, and m2/b is the negative of m1/a
     * while the two have differing signum.
     */
    private static boolean matchesSigns(float a, float b, float[] flat4)
    {
        // remove zeros so we don't get false negatives where sign
        // switches between -0 and 0
        float mat3 = flat4[3];
        // The comparison is also true for -0.0, which is then replaced by +0.0.
        if (mat3 == 0.0) {
            mat3 = 0.0f;
        }
        float mat2 = flat4[2];
        if (mat2 == 0.0) {
            mat2 = 0.0f;
        }
        float mat0 = flat4[0];
        if (mat0 == 0.0) {
            mat0 = 0.0f;
        }
        float mat1 = flat4[1];
        if (mat1 == 0.0) {
            mat1 = 0.0f;
        }
        float diff = 1.0e-4f;

        float aa, bb;
        aa = mat3 / b;
        bb = mat0 / a;
        if (!isWithin(aa, bb, diff)) {
            return false;
        }

        aa = mat2 / b;
        bb = mat1 / a;
        // the off-diagonal ratios must be opposite and differ in sign
        if (!isWithin(aa, -bb, diff) || Math.signum(aa) - Math.signum(bb) == 0) {
            return false;
        }

        return true;
    }

    private static boolean isWithin(float a, float b, float diff)
    {
        return a >= b - diff && a <= b + diff;
    }

    /**
     * Drops the translation, builds the 3x3 form and returns the third of the singular values.
     */
    static public float getRotation(Matrix m)
    {
        float[] mat0 = m.toArray();
        Matrix m2 = new Matrix(
                mat0[0], mat0[1], mat0[2], mat0[3], 0f, 0f);
        DenseMatrix A = AffineUtil.toMatrix(m2);
        SingularValueDecomposition svd = new SingularValueDecomposition(A);
        double[] values = svd.getSingularValues();
        return (float) values[2];
    }

    /**
     * Lays the six entries out as the rows {m0, m1, 0}, {m2, m3, 0} and {m4, m5, 1}.
     */
    public static DenseMatrix toMatrix(Matrix m)
    {
        float[] mat = m.toArray();
        return new DenseMatrix(new double[][]{{mat[0], mat[1], 0},
                {mat[2], mat[3], 0},
                {mat[4], mat[5], 1}});
    }

    /**
     * Both bounds are inclusive, with a tolerance of 1e-4.
     */
    static public boolean isNearZero(double value)
    {
        float EPS = 0.0001f;
        return value >= -EPS && value <= EPS;
    }

    static public boolean isNearOne(double value)
    {
        float EPS = 0.0001f;
        return value >= 1.0f - EPS && value <= 1.0f + EPS;
    }


    public static boolean isIdentity(Matrix m){
        // A null matrix is treated as the identity.
        if(m == null)
            return true;

        float[] mat6 = m.toArray();
        if(isNearOne(mat6[0]) && isNearZero(mat6[1]) && isNearZero(mat6[2]) &&
           isNearOne(mat6[3]) && isNearZero(mat6[4]) && isNearZero(mat6[5])){
            return true;
        }
        return false;
    }

    /**
     * Each point is overwritten with its transformed position through one reused Point2D.Double,
     * so callers see the change in their own point objects; null or empty arrays are rejected.
     */
    public static void transformPoints(AffineTransform tx, Point2D[] pts){
        if (pts == null) {
            throw new ArgumentNullException("Value of 'pts' cannot be null");
        }
        if (pts.length < 1) {
            throw new ArgumentException("Argument 'pts' is invalid");
        }

        Point2D.Double dp = new Point2D.Double();
        for (Point2D pt : pts) {
            dp.setLocation(pt.getX(), pt.getY());
            tx.transform(dp, dp);
            pt.setLocation(dp.getX(), dp.getY());
        }

    }
}

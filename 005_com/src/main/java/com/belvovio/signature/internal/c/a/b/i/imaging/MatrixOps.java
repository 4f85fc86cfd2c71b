/*
 * Provides dense-matrix arithmetic on double[][] arrays: product, determinant, inverse and
 * transpose. Every public method first reads the shape through dimensionsOf. That method takes the
 * row count from the outer array and the column count from row 0 only, and the callers turn any
 * runtime failure while doing so into an ArgumentNullException. invert calls determinant to reject
 * singular input before its own elimination runs. determinant and invert each work on a row-by-row
 * copy, so the caller's array is not written.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.common.engine.base.lib.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.common.engine.base.lib.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.common.engine.base.lib.exceptions.InvalidOperationException;
import com.belvovio.signature.internal.arrays.MathHelper;

class MatrixOps {
    /**
     * Mutable pair filled by dimensionsOf; both fields are zero-based maxima, so a 3x4 matrix
     * yields rows 2 and cols 3, and callers add 1 back when sizing output.
     */
    private static class Dimensions {
        public int rows = 0;
        public int cols = 0;
    }

    // Returns the highest row and column indices, not the counts.
    private static Dimensions dimensionsOf(double[][] matrix) {
        Dimensions result = new Dimensions();
        result.rows = matrix.length - 1;
        // Only row 0 sets the column bound, so later rows are expected to be at least that long;
        // an empty outer array throws here, and callers report it as a null argument.
        result.cols = matrix[0].length - 1;
        return result;
    }

    /**
     * Each output cell is the dot product of a row of Matrix1 with a column of Matrix2. For a 2x3
     * times 3x2 call, cols1 and rows2 are both 2, so the output is 2x2 and each cell sums three
     * products.
     */
    public static double[][] multiply(double[][] Matrix1, double[][] Matrix2) {
        double[][] output = null;
        int rows1;
        int cols1;
        int rows2;
        int cols2;
        double sum = 0.0;
        int i = 0;
        int j = 0;
        int k = 0;
        try {

            Dimensions d1 = dimensionsOf(Matrix1);
            rows1 = d1.rows;
            cols1 = d1.cols;


            Dimensions d2 = dimensionsOf(Matrix2);
            rows2 = d2.rows;
            cols2 = d2.cols;
        } catch (RuntimeException rex) {
            throw new ArgumentNullException("To do this operation, matrix can not be null");
        }

        if (cols1 != rows2)
            throw new ArgumentOutOfRangeException("Dimension of the two matrices not suitable for this operation !");

        output = new double[rows1 + 1][cols2 + 1];

        for (i = 0; i <= rows1; i++) {
            for (j = 0; j <= cols2; j++) {
                for (k = 0; k <= cols1; k++)
                    sum = sum + Matrix1[i][k] * Matrix2[k][j];
                output[i][j] = sum;
                // sum is shared across cells, so it must be reset before the next cell or earlier
                // products would carry over.
                sum = 0;
            }
        }

        return output;
    }

    /**
     * Reduces a copy to upper-triangular form by Gaussian elimination, multiplies the pivots
     * together, and flips the sign on each column swap. Example [[0,2],[3,4]]: the zero pivot
     * swaps columns 0 and 1, giving [[2,0],[4,3]] and sign -1; pivot 2 leaves row 1 column 1 at 3,
     * so the result is -1*2*3 = -6.
     */
    public static double determinant(double[][] matrix) {
        double[][] workingMatrix = null;
        int rows;
        int cols;
        try {
            workingMatrix = new double[matrix.length][];
            for (int row = 0; row < workingMatrix.length; row++) {
                // Rows are cloned so the elimination below writes only into the copy.
                workingMatrix[row] = matrix[row].clone();
            }

            Dimensions d = dimensionsOf(matrix);
            rows = d.rows;
            cols = d.cols;
        } catch (RuntimeException rex) {
            throw new ArgumentNullException("To do this operation, matrix can not be null");

        }

        if (rows != cols)
            throw new InvalidOperationException("To do this operation, matrix must be a square matrix !");

        int n = rows;
        int nextIndex = 0;
        double result = 1;
        double temp = 0;

        for (int i = 0; i <= n; i++) {
            // Exact zero test: a tiny nonzero pivot is used as it is.
            if (workingMatrix[i][i] == 0.0) {
                int j = i;
                // Searches row i rightwards for a nonzero entry, stopping at the last column; if
                // row i is zero from column i onward, the determinant is 0.
                while ((j < n) && (workingMatrix[i][j] == 0.0))
                    j = j + 1;

                if (workingMatrix[i][j] == 0)
                    return 0;

                // The column swap only needs rows i..n, because rows above i are not read again.
                for (int k = i; k <= n; k++) {
                    temp = workingMatrix[k][j];
                    workingMatrix[k][j] = workingMatrix[k][i];
                    workingMatrix[k][i] = temp;
                }
                result = -result;
            }

            double ii = workingMatrix[i][i];
            result = result * ii;

            if (i < n) {
                nextIndex = i + 1;
                // Eliminates below the pivot using row i; only the trailing block with k and j
                // greater than i is updated, since column i is not read again.
                for (int k = nextIndex; k <= n; k++)
                    for (int j = nextIndex; j <= n; j++) {
                        workingMatrix[k][j] = workingMatrix[k][j] - workingMatrix[k][i] * (workingMatrix[i][j] / ii);
                    }
            }
        }

        return result;
    }

    /**
     * Runs Gauss-Jordan elimination on columns and repeats every operation on output, which starts
     * as the identity. Once the working copy becomes the identity, output holds the inverse.
     * Example diag(2,4): column 0 is scaled by 0.5 and column 1 by 0.25, giving diag(0.5,0.25).
     */
    public static double[][] invert(double[][] matrix) {
        double[][] output = null, temp = null;

        int rows;
        int cols;
        int n = 0;
        int m = 0;
        try {

            Dimensions d = dimensionsOf(matrix);
            rows = d.rows;
            cols = d.cols;

            temp = new double[matrix.length][];
            for (int a = 0; a < temp.length; a++) {
                temp[a] = new double[matrix[a].length];
                System.arraycopy(matrix[a], 0, temp[a], 0, temp[a].length);
            }

        } catch (RuntimeException rex) {
            throw new ArgumentNullException("To do this operation, matrix can not be null");
        }

        if (rows != cols)
            throw new InvalidOperationException("To do this operation, matrix must be a square matrix !");

        // determinant clones its input, so this check leaves matrix and temp unchanged.
        if (determinant(matrix) == 0.0)
            throw new InvalidOperationException("Determinent of matrix equals zero, inverse can't be found !");

        n = rows;
        m = cols;

        double elem = 1;
        int i = 0;
        int j = 0;
        int k = 0;

        output = new double[n + 1][n + 1];

        for (k = 0; k <= n; k++) {
            for (i = 0; i <= n; i++)
                output[i][k] = 0.0;
            output[k][k] = 1.0;
        }

        for (k = 0; k <= n; k++) {
            // A pivot within 1e-10 of zero is repaired by adding the first later column whose
            // row-k entry exceeds that tolerance; the same addition on output keeps the two in
            // step.
            if (MathHelper.abs(temp[k][k]) < 0.0000000001) {
                for (i = k + 1; i <= n; i++) {
                    if ((i != k) && (MathHelper.abs(temp[k][i]) > 0.0000000001)) {
                        for (j = 0; j <= n; j++) {
                            temp[j][k] = temp[j][k] + temp[j][i];
                            output[j][k] = output[j][k] + output[j][i];
                        }
                        break;
                    }
                }
            }
            // Scaling column k by the reciprocal of the pivot turns the pivot into 1.
            elem = 1 / temp[k][k];
            for (j = 0; j <= n; j++) {
                temp[j][k] = elem * temp[j][k];
                output[j][k] = elem * output[j][k];
            }
            // Clears row k in every other column by subtracting that entry times the normalised
            // column k.
            for (i = 0; i <= n; i++) {
                if (i != k) {
                    elem = temp[k][i];
                    for (j = 0; j <= n; j++) {
                        temp[j][i] = temp[j][i] - elem * temp[j][k];
                        output[j][i] = output[j][i] - elem * output[j][k];
                    }
                }
            }
        }

        return output;
    }

    /**
     * Builds a new (cols+1)x(rows+1) array, moving element [i][j] to [j][i]; a 2x3 input yields a
     * 3x2 result.
     */
    public static double[][] transpose(double[][] matrix) {
        int rows;
        int cols;
        try {
            Dimensions d = dimensionsOf(matrix);
            rows = d.rows;
            cols = d.cols;

        } catch (RuntimeException rex) {
            throw new ArgumentNullException("To do this operation, matrix can not be null");
        }
        double[][] transportMatrix = new double[cols + 1][rows + 1];

        for (int i = 0; i <= rows; i++)
            for (int j = 0; j <= cols; j++) {
                transportMatrix[j][i] = matrix[i][j];
            }
        return transportMatrix;
    }
}

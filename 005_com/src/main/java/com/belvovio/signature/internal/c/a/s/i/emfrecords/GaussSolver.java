/*
 * Solves a square linear system by Gaussian elimination with partial pivoting. Callers fill matrix
 * and vector in place, then call solve, which reduces matrix to the identity and leaves the
 * solution in vector. A column whose largest remaining magnitude is below 1e-6 throws
 * ImageFormatException, leaving both arrays partly reduced.
 */
package com.belvovio.signature.internal.c.a.s.i.emfrecords;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.ImageFormatException;
import java.security.InvalidParameterException;

public final class GaussSolver
{
    public double[][] matrix;
    public double[] vector;

    public GaussSolver(int number)
    {
        // A size of 0 is accepted, and solve then does nothing.
        if (number < 0)
        {
            throw new InvalidParameterException("number must be greater than zero");
        }
        matrix = new double[number][];

        for (int i = 0; i < number; i++)
        {
            matrix[i] = new double[number];
        }

        vector = new double[number];
    }

    public void solve()
        throws ImageFormatException
    {
        int num = matrix.length;
        for (int k = 0; k < num; k++)
        {
            // Picks the row at or below k with the largest entry in column k, which limits
            // rounding error.
            int l = k;
            double maxm = Math.abs(matrix[k][k]);
            for (int m = k + 1; m < num; m++)
            {
                if (Math.abs(matrix[m][k]) > maxm)
                {
                    maxm = Math.abs(matrix[m][k]);
                    l = m;
                }
            }

            // degenerate matrix
            if (maxm < 0.000001)
            {
                throw new ImageFormatException();
            }

            // Example: matrix {{0,2},{1,1}} and vector {4,3} swap to {{1,1},{0,2}} and {3,4}; row
            // 1 then scales to {0,1} with 2, and back substitution leaves vector {1,2}.
            swapRows(k, l);
            for (int n = k + 1; n < num; n++)
            {
                matrix[k][n] /= matrix[k][k];
            }

            vector[k] /= matrix[k][k];
            matrix[k][k] = 1;
            for (int m = k + 1; m < num; m++)
            {
                double mkm = matrix[m][k];
                for (int n = k; n < num; n++)
                {
                    matrix[m][n] -= matrix[k][n] * mkm;
                }

                vector[m] -= vector[k] * mkm;
            }
        }

        // Back substitution: each solved value is removed from the rows above it, and those
        // entries are zeroed.
        for (int k = num - 1; k >= 0; k--)
        {
            for (int n = k - 1; n >= 0; n--)
            {
                vector[n] -= vector[k] * matrix[n][k];
                matrix[n][k] = 0;
            }
        }
    }

    void swapRows(int i, int j)
    {
        double[] tmpm = matrix[i];
        double tmpc = vector[i];
        matrix[i] = matrix[j];
        vector[i] = vector[j];
        matrix[j] = tmpm;
        vector[j] = tmpc;
    }
}

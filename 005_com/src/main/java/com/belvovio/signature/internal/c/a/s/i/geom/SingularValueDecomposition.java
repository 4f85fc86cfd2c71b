/*
 * Computes the singular values of a Matrix in the constructor and exposes them through
 * getSingularValues. The constructor works in place on the array returned by toArray: Householder
 * reflections reduce it to upper bidiagonal form, with the diagonal in singularValues and the
 * superdiagonal in e; the reflections are then accumulated into leftVectors and rightVectors;
 * finally Givens-rotation QR sweeps drive e to zero. Every index passes once through the
 * convergence case, which makes its value non-negative and sorts it, so the result runs from
 * largest to smallest. The vector arrays are kept up to date throughout, but only the values are
 * handed out.
 */
package com.belvovio.signature.internal.c.a.s.i.geom;

import java.io.Serializable;

/**
 * Singular Value Decomposition for a rectangular matrix m*n.
 */
final class SingularValueDecomposition implements Serializable
{
    /** Singular values. */
    private final double[] singularValues;

    /** Left singular vectors. */
    private final double[][] leftVectors;

    /** Right singular vectors. */
    private final double[][] rightVectors;

    /** Row count. */
    private final int m;

    /** Column count. */
    private final int n;

    /**
     * Constructs and initializes single value decomposition data.
     * @param arg Matrix
     */
    public SingularValueDecomposition(final Matrix arg)
    {
        // aq is overwritten step by step by the reduction below.
        final double[][] aq = arg.toArray();
        this.m = arg.getRows();
        this.n = arg.getCols();
        final int nu = Math.min(this.m, this.n);
        // One slot more than min(m, n) when m < n: for a 2x3 matrix the length is 3, and the extra
        // last entry is set to 0 below so the bidiagonal block stays square for the iteration.
        this.singularValues = new double[Math.min(this.m + 1, this.n)];
        this.leftVectors = new double[this.m][nu];
        this.rightVectors = new double[this.n][this.n];
        // e holds the superdiagonal of the bidiagonal form and, during each row step, the current
        // Householder row vector; work is scratch for applying a row reflection to the rows below.
        final double[] e = new double[this.n];
        final double[] work = new double[this.m];
        // both the left and the right singular vectors are always computed
        final boolean wantu = true;
        final boolean wantv = true;
        // nct counts column reflections and nrt row reflections; a 3x3 matrix gives nct 2 and nrt
        // 1, a 2x3 matrix gives 1 and 1.
        final int nct = Math.min(this.m - 1, this.n);
        final int nrt = Math.max(0, Math.min(this.n - 2, this.m));
        for (int k = 0; k < Math.max(nct, nrt); k++)
        {
            if (k < nct)
            {
                this.singularValues[k] = 0.0;
                // Norm of aq[k..m-1][k] built up with hypot, so squaring very large or very small
                // entries cannot overflow or underflow.
                for (int i = k; i < this.m; i++)
                {
                    this.singularValues[k] = Matrix.MathUtil.hypot(this.singularValues[k], aq[i][k]);
                }
                if (this.singularValues[k] != 0.0)
                {
                    // Giving the norm the sign of the diagonal entry makes the scaled diagonal
                    // non-negative, so adding 1.0 never cancels; the column is then the
                    // Householder vector with leading entry 1 + |aq[k][k]| / |norm|.
                    if (aq[k][k] < 0.0)
                    {
                        this.singularValues[k] = -this.singularValues[k];
                    }
                    for (int i2 = k; i2 < this.m; i2++)
                    {
                        final int row = i2;
                        aq[row][k] /= this.singularValues[k];
                    }
                    final int diag = k;
                    aq[diag][k]=aq[diag][k]+ 1.0;
                }
                // The diagonal entry of the reduced matrix is the negated signed norm.
                this.singularValues[k] = -this.singularValues[k];
            }
            for (int j = k + 1; j < this.n; j++)
            {
                // Reflects column j with the vector in column k, using aq[k][k] as the normalizing
                // factor; skipped when the norm was zero and no reflection exists.
                if ((k < nct & this.singularValues[k] != 0.0))
                {
                    double t = 0;
                    for (int i3 = k; i3 < this.m; i3++)
                    {
                        t += aq[i3][k] * aq[i3][j];
                    }
                    t = -t / aq[k][k];
                    for (int i3 = k; i3 < this.m; i3++)
                    {
                        aq[i3][j] += t * aq[i3][k];
                    }
                }
                // Row k right of the diagonal is gathered into e for the row reflection that
                // follows.
                e[j] = aq[k][j];
            }
            if ((wantu & k < nct))
            {
                for (int i3 = k; i3 < this.m; i3++)
                {
                    this.leftVectors[i3][k] = aq[i3][k];
                }
            }
            if (k < nrt)
            {
                // Same construction as the column step on e[k+1..n-1]: the signed norm of the row
                // tail becomes the superdiagonal entry e[k] and the tail becomes its Householder
                // vector.
                e[k] = 0.0;
                for (int i3 = k + 1; i3 < this.n; i3++)
                {
                    e[k] = Matrix.MathUtil.hypot(e[k], e[i3]);
                }
                if (e[k] != 0.0)
                {
                    if (e[k + 1] < 0.0)
                    {
                        e[k] = -e[k];
                    }
                    for (int i2 = k + 1; i2 < this.n; i2++)
                    {
                        final int col = i2;
                        e[col] /= e[k];
                    }
                    final int next = k + 1;
                    e[next]=e[next]+ 1.0;
                }
                e[k] = -e[k];
                // work first gets, for each row below k, the dot product of that row's tail with
                // the vector; the next loop subtracts the scaled vector so rows k+1 and below are
                // reflected too.
                if ((k + 1 < this.m & e[k] != 0.0))
                {
                    for (int i3 = k + 1; i3 < this.m; i3++)
                    {
                        work[i3] = 0.0;
                    }
                    for (int i3 = k + 1; i3 < this.n; i3++)
                    {
                        for (int i4 = k + 1; i4 < this.m; i4++)
                        {
                            final int row = i4;
                            work[row] += e[i3] * aq[i4][i3];
                        }
                    }
                    for (int i3 = k + 1; i3 < this.n; i3++)
                    {
                        double t = -e[i3] / e[k + 1];
                        for (int i4 = k + 1; i4 < this.m; i4++)
                        {
                            aq[i4][i3] += t * work[i4];
                        }
                    }
                }
                if (wantv)
                {
                    for (int i3 = k + 1; i3 < this.n; i3++)
                    {
                        // The row vector is kept in column k of rightVectors so V can be built
                        // afterwards.
                        this.rightVectors[i3][k] = e[i3];
                    }
                }
            }
        }
        // p is the order of the bidiagonal block still to be diagonalized; the steps below fill
        // the last diagonal and superdiagonal entries the reduction loop did not reach.
        int p = Math.min(this.n, this.m + 1);
        if (nct < this.n)
        {
            this.singularValues[nct] = aq[nct][nct];
        }
        // Only when m < n: the missing row makes the last diagonal entry 0.
        if (this.m < p)
        {
            this.singularValues[p - 1] = 0.0;
        }
        if (nrt + 1 < p)
        {
            e[nrt] = aq[nrt][p - 1];
        }
        // e[p-1] lies past the last superdiagonal position and is cleared so later tests read zero
        // there.
        e[p - 1] = 0.0;
        if (wantu)
        {
            // Columns past the last reflection start as identity columns; reflections are then
            // applied from the last to the first so each acts on the product of those after it.
            for (int j = nct; j < nu; j++)
            {
                for (int i = 0; i < this.m; i++)
                {
                    this.leftVectors[i][j] = 0.0;
                }
                this.leftVectors[j][j] = 1.0;
            }
            for (int k = nct - 1; k >= 0; k--)
            {
                if (this.singularValues[k] != 0.0)
                {
                    for (int j = k + 1; j < nu; j++)
                    {
                        double t = 0;
                        for (int i = k; i < this.m; i++)
                        {
                            t += this.leftVectors[i][k] * this.leftVectors[i][j];
                        }
                        t = -t / this.leftVectors[k][k];
                        for (int i = k; i < this.m; i++)
                        {
                            this.leftVectors[i][j] += t * this.leftVectors[i][k];
                        }
                    }
                    for (int i = k; i < this.m; i++)
                    {
                        this.leftVectors[i][k] = -this.leftVectors[i][k];
                    }
                    this.leftVectors[k][k]= 1.0 + this.leftVectors[k][k];
                    for (int i = 0; i < k - 1; i++)
                    {
                        this.leftVectors[i][k] = 0.0;
                    }
                }
                else
                {
                    // A zero norm means no reflection was made at k, so the column stays a unit
                    // vector.
                    for (int i = 0; i < this.m; i++)
                    {
                        this.leftVectors[i][k] = 0.0;
                    }
                    this.leftVectors[k][k] = 1.0;
                }
            }
        }
        if (wantv)
        {
            // V is built the same way from the row vectors, whose entries start at row k+1.
            for (int k = this.n - 1; k >= 0; k--)
            {
                if ((k < nrt & e[k] != 0.0))
                {
                    for (int j = k + 1; j < nu; j++)
                    {
                        double t = 0;
                        for (int i = k + 1; i < this.n; i++)
                        {
                            t += this.rightVectors[i][k] * this.rightVectors[i][j];
                        }
                        t = -t / this.rightVectors[k + 1][k];
                        for (int i = k + 1; i < this.n; i++)
                        {
                            this.rightVectors[i][j] += t * this.rightVectors[i][k];
                        }
                    }
                }
                for (int i = 0; i < this.n; i++)
                {
                    this.rightVectors[i][k] = 0.0;
                }
                this.rightVectors[k][k] = 1.0;
            }
        }
        int pp = p - 1;
        int iter = 0;
        // eps is the double machine epsilon; tiny keeps the negligibility tests meaningful when
        // the compared entries are themselves near zero.
        final double eps = Math.pow(2.0, -52.0);
        final double tiny = Math.pow(2.0, -966.0);
        while (p > 0)
        {
            int l;
            int kase;
            // Scans up from the bottom for the nearest superdiagonal entry that is negligible
            // beside its two diagonal neighbours and zeroes it; l ends at -1 if none is.
            for (l = p - 2; l >= -1; l--)
            {
                if (l == -1)
                {
                    break;
                }
                if (Math.abs(e[l]) <= tiny + eps * (Math.abs(this.singularValues[l]) + Math.abs(this.singularValues[l + 1])))
                {
                    e[l] = 0.0;
                    break;
                }
            }
            // e[p-2] negligible means s[p-1] has converged, which case 4 handles.
            if (l == p - 2)
            {
                kase = 4;
            }
            else
            {
                int ls;
                // Otherwise searches the unreduced block for a negligible diagonal entry, judged
                // against the superdiagonal entries next to it.
                for (ls = p - 1; ls >= l; ls--)
                {
                    if (ls == l)
                    {
                        break;
                    }
                    final double t = (ls != p ? Math.abs(e[ls]) : 0.0) + (ls != l + 1 ? Math.abs(e[ls - 1]) : 0.0);
                    if (Math.abs(this.singularValues[ls]) <= tiny + eps * t)
                    {
                        this.singularValues[ls] = 0.0;
                        break;
                    }
                }
                // Case 3 when none is found (a normal QR sweep), case 1 when the negligible entry
                // is the last one, case 2 when it lies inside the block, with l moved to it.
                if (ls == l)
                {
                    kase = 3;
                }
                else
                {
                    if (ls != p - 1)
                    {
                        kase = 2;
                        l = ls;
                    }
                    else
                    {
                        kase = 1;
                    }
                }
            }
            // l now indexes the first row of the active block.
            l++;
            switch (kase)
            {
                case 1:
                {
                    // Case 1: with s[p-1] zero, rotations on columns j and p-1, walking up from
                    // p-2, chase e[p-2] out of the block; each rotation pushes the fill-in f one
                    // place up.
                    double f = e[p - 2];
                    e[p - 2] = 0.0;
                    for (int j = p - 2; j >= l; j--)
                    {
                        double t = Matrix.MathUtil.hypot(this.singularValues[j], f);
                        final double cs = this.singularValues[j] / t;
                        final double sn = f / t;
                        this.singularValues[j] = t;
                        if (j != l)
                        {
                            f = -sn * e[j - 1];
                            e[j - 1] = cs * e[j - 1];
                        }
                        if (wantv)
                        {
                            for (int i = 0; i < this.n; i++)
                            {
                                t = cs * this.rightVectors[i][j] + sn * this.rightVectors[i][p - 1];
                                this.rightVectors[i][p - 1] = -sn * this.rightVectors[i][j] + cs * this.rightVectors[i][p - 1];
                                this.rightVectors[i][j] = t;
                            }
                        }
                    }
                    break;
                }
                case 2:
                {
                    // Case 2: with s[l-1] zero, rotations on rows l-1 and j chase e[l-1] to the
                    // right off the block, splitting the matrix at l.
                    double f = e[l - 1];
                    e[l - 1] = 0.0;
                    for (int j = l; j < p; j++)
                    {
                        double t = Matrix.MathUtil.hypot(this.singularValues[j], f);
                        final double cs = this.singularValues[j] / t;
                        final double sn = f / t;
                        this.singularValues[j] = t;
                        f = -sn * e[j];
                        e[j] = cs * e[j];
                        if (wantu)
                        {
                            for (int i = 0; i < this.m; i++)
                            {
                                t = cs * this.leftVectors[i][j] + sn * this.leftVectors[i][l - 1];
                                this.leftVectors[i][l - 1] = -sn * this.leftVectors[i][j] + cs * this.leftVectors[i][l - 1];
                                this.leftVectors[i][j] = t;
                            }
                        }
                    }
                    break;
                }
                case 3:
                {
                    // Case 3: the entries used are divided by the largest magnitude among them so
                    // the squares below cannot overflow.
                    final double scale = Math.max(Math.max(Math.max(Math.max(Math.abs(this.singularValues[p - 1]), Math.abs(this.singularValues[p - 2])), Math.abs(e[p - 2])), Math.abs(this.singularValues[l])), Math.abs(e[l]));
                    final double sp = this.singularValues[p - 1] / scale;
                    final double ctmp = this.singularValues[p - 2] / scale;
                    final double epm1 = e[p - 2] / scale;
                    final double sk = this.singularValues[l] / scale;
                    final double ek = e[l] / scale;
                    // b and c come from the trailing 2x2 block; shift = c / (b + sign(b) *
                    // sqrt(b*b + c)) puts the larger-magnitude sum in the denominator to avoid
                    // cancellation, and stays 0 when b and c are both 0.
                    final double b = ((ctmp + sp) * (ctmp - sp) + epm1 * epm1) / 2.0;
                    final double c = sp * epm1 * (sp * epm1);
                    double shift = 0.0;
                    if ((b != 0.0 | c != 0.0))
                    {
                        shift = Math.sqrt(b * b + c);
                        if (b < 0.0)
                        {
                            shift = -shift;
                        }
                        shift = c / (b + shift);
                    }
                    // The first rotation is set by the shifted first column; each later pair of
                    // rotations, first on columns and then on rows, moves the bulge one place down
                    // the band.
                    double t = (sk + sp) * (sk - sp) + shift;
                    double bulge = sk * ek;
                    for (int j = l; j < p - 1; j++)
                    {
                        double t2 = Matrix.MathUtil.hypot(t, bulge);
                        double cs = t / t2;
                        double sn = bulge / t2;
                        if (j != l)
                        {
                            e[j - 1] = t2;
                        }
                        t = cs * this.singularValues[j] + sn * e[j];
                        e[j] = cs * e[j] - sn * this.singularValues[j];
                        bulge = sn * this.singularValues[j + 1];
                        this.singularValues[j + 1] = cs * this.singularValues[j + 1];
                        if (wantv)
                        {
                            for (int i = 0; i < this.n; i++)
                            {
                                t2 = cs * this.rightVectors[i][j] + sn * this.rightVectors[i][j + 1];
                                this.rightVectors[i][j + 1] = -sn * this.rightVectors[i][j] + cs * this.rightVectors[i][j + 1];
                                this.rightVectors[i][j] = t2;
                            }
                        }
                        t2 = Matrix.MathUtil.hypot(t, bulge);
                        cs = t / t2;
                        sn = bulge / t2;
                        this.singularValues[j] = t2;
                        t = cs * e[j] + sn * this.singularValues[j + 1];
                        this.singularValues[j + 1] = -sn * e[j] + cs * this.singularValues[j + 1];
                        bulge = sn * e[j + 1];
                        e[j + 1] = cs * e[j + 1];
                        if (wantu & j < this.m - 1)
                        {
                            for (int i = 0; i < this.m; i++)
                            {
                                t2 = cs * this.leftVectors[i][j] + sn * this.leftVectors[i][j + 1];
                                this.leftVectors[i][j + 1] = -sn * this.leftVectors[i][j] + cs * this.leftVectors[i][j + 1];
                                this.leftVectors[i][j] = t2;
                            }
                        }
                    }
                    // What is left of the last rotation becomes the new last superdiagonal entry.
                    e[p - 2] = t;
                    iter++;
                    break;
                }
                case 4:
                {
                    // Case 4: the converged value is made non-negative, flipping the matching
                    // column of V so the factorization still holds.
                    if (this.singularValues[l] <= 0.0)
                    {
                        this.singularValues[l] = (this.singularValues[l] < 0.0 ? -this.singularValues[l] : 0.0);
                        if (wantv)
                        {
                            for (int i = 0; i <= pp; i++)
                            {
                                this.rightVectors[i][l] = -this.rightVectors[i][l];
                            }
                        }
                    }
                    // Bubbles the value down past larger ones below it, swapping the matching U
                    // and V columns, so the final array runs from largest to smallest; pp stays at
                    // the original last index so the sort reaches every value already converged.
                    while (l < pp)
                    {
                        if (this.singularValues[l] >= this.singularValues[l+1])
                        {
                            break;
                        }
                        double t = this.singularValues[l];
                        this.singularValues[l] = this.singularValues[l + 1];
                        this.singularValues[l + 1] = t;
                        if (wantv & l < this.n - 1)
                        {
                            for (int i = 0; i < this.n; i++)
                            {
                                t = this.rightVectors[i][l + 1];
                                this.rightVectors[i][l + 1] = this.rightVectors[i][l];
                                this.rightVectors[i][l] = t;
                            }
                        }
                        if ((wantu & l < this.m - 1))
                        {
                            for (int i = 0; i < this.m; i++)
                            {
                                t = this.leftVectors[i][l + 1];
                                this.leftVectors[i][l + 1] = this.leftVectors[i][l];
                                this.leftVectors[i][l] = t;
                            }
                        }
                        l++;
                    }
                    iter = 0;
                    // The block shrinks by one; the loop ends once every value has converged.
                    p--;
                    break;
                }
                default:
                {
                    break;
                }
            }
        }
    }

    /**
     * Return the one-dimensional array of singular values.
     * @return diagonal of S.
     */
    public double[] getSingularValues()
    {
        // Returns the internal array itself, so a caller's changes alter this object's values; its
        // length is min(m + 1, n), and when m < n the last entry is 0.
        return this.singularValues;
    }

}

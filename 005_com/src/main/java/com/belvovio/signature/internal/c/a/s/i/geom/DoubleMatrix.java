/*
 * Holds a rectangular grid of doubles with fixed row and column counts. The array constructor and
 * getData share the caller's array, so writes through either show up in the matrix. copy, clone
 * and toArray build fresh arrays filled cell by cell. The nested MathUtil supplies a hypotenuse
 * helper.
 */
package com.belvovio.signature.internal.c.a.s.i.geom;

import java.io.Serializable;

final class DoubleMatrix implements Serializable, Cloneable {
    private final double[][] data;
    private final int rows;
    private final int cols;

    public DoubleMatrix(int rows, int cols) {
        this.rows = rows;
        this.cols = cols;
        this.data = new double[rows][cols];
    }

    /**
     * The given array is kept, not copied. An empty outer array fails at data[0] before any check,
     * and every row must match the first row's length.
     */
    public DoubleMatrix(double[][] data) {
        this.rows = data.length;
        this.cols = data[0].length;

        for(int row = 0; row < this.rows; ++row) {
            if (data[row].length != this.cols) {
                throw new IllegalArgumentException("All rows must have the same length.");
            }
        }

        this.data = data;
    }

    public DoubleMatrix copy() {
        DoubleMatrix result = new DoubleMatrix(this.rows, this.cols);
        double[][] target = result.getData();

        for(int row = 0; row < this.rows; ++row) {
            for(int col = 0; col < this.cols; ++col) {
                target[row][col] = this.data[row][col];
            }
        }

        return result;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * Returns the live backing array, so edits through it change this matrix.
     */
    public double[][] getData() {
        return this.data;
    }

    public double[][] toArray() {
        double[][] result = new double[this.rows][this.cols];

        for(int row = 0; row < this.rows; ++row) {
            for(int col = 0; col < this.cols; ++col) {
                result[row][col] = this.data[row][col];
            }
        }

        return result;
    }

    public int getRows() {
        return this.rows;
    }

    public int getCols() {
        return this.cols;
    }

    public static class MathUtil {
        // sqrt(x*x + y*y) without intermediate overflow
        public static double hypot(double x, double y) {
            double result;
            // Dividing the smaller magnitude by the larger keeps ratio within [-1, 1], so squaring
            // it cannot overflow. For x = 3 and y = 4 the second branch gives 4 * sqrt(1 + 0.5625)
            // = 5. When both are zero the result is 0 without any division.
            if (Math.abs(x) > Math.abs(y)) {
                double ratio = y / x;
                result = Math.abs(x) * Math.sqrt(1.0D + ratio * ratio);
            } else if (y != 0.0D) {
                double ratio = x / y;
                result = Math.abs(y) * Math.sqrt(1.0D + ratio * ratio);
            } else {
                result = 0.0D;
            }

            return result;
        }
    }
}

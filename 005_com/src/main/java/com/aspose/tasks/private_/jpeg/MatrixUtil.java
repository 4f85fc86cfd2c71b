/*
 * Small matrix helpers: allocate a jagged ShortHolder matrix and split a square byte array into
 * columns.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.decimal.MathHelper;

public class MatrixUtil {

    public static ShortHolder[][] createMatrix(int m, int n) {
        // Rows are allocated, but their n entries stay null.
        ShortHolder[][] matrix = new ShortHolder[m][];

        for (int i = 0; i < m; i++) {
            matrix[i] = new ShortHolder[n];
        }

        return matrix;
    }

    /**
     * Sets block[j][i] = source[i*side+j], so block[j] is column j of the row-major source; for 64
     * bytes side is 8 and block[2][3] is source[26].
     */
    public static byte[][] toColumns(byte[] source) {
        int side = (int) MathHelper.sqrt(source.length);
        byte[][] block = new byte[side][];

        for (int j = 0; j < side; j++) {
            block[j] = new byte[side];
            for (int i = 0; i < side; i++) {
                block[j][i] = source[i * side + j];
            }
        }
        return block;
    }
}

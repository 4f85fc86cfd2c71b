/*
 * Overwrites every cell of a 2D int matrix with one value, taking row and column counts from
 * ArrayRef wrappers.
 */
package com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.matrix;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef;

public class MatrixFiller {
    public static void fill(int[][] matrix, int value)
    {
        for (int i = 0; i < ArrayRef.wrap(matrix, 2).getLength(0); i++)
        {
            // Each loop test wraps the matrix anew to read its bound.
            for (int j = 0; j < ArrayRef.wrap(matrix, 2).getLength(1); j++)
            {
                matrix[i][j] = value;
            }
        }
    }

}

/*
 * Reads a 5x5 colour matrix from 25 consecutive ints. Values fill one inner array of five at a
 * time, so matrix[i][j] is the j-th int of the i-th group of five in stream order.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.ColorMatrix;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class ColorMatrixReader {

    public static ColorMatrix readColorMatrix(BinaryReader reader) {
        ColorMatrix colorMatrix = new ColorMatrix();
        int[][] matrix = new int[5][];
        for (int i = 0; i < 5; i++) {
            int[] intColumn = new int[5];
            for (int j = 0; j < 5; j++) {
                intColumn[j] = reader.readInt();
            }
            matrix[i] = intColumn;
        }
        colorMatrix.setMatrix(matrix);

        return colorMatrix;
    }
}

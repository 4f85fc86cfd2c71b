/*
 * Provides two array helpers: one allocates a grid of CoefficientBuffer slots and the other turns
 * a flat byte array into a square matrix.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;

public class ImageArrays {

    public static CoefficientBuffer[][] createGrid(int width, int height) {

        CoefficientBuffer[][] array = new CoefficientBuffer[width][];

        for (int i = 0; i < array.length; i++) {
            // Every slot is left null for the caller to fill.
            array[i] = new CoefficientBuffer[height];
        }

        return array;
    }

    /**
     * Reads the input column by column, so grid[y][x] is array[n * x + y]. For four bytes a, b, c,
     * d it returns the rows a, c and b, d.
     */
    public static byte[][] toSquareMatrix(byte[] array) {

        int n = (int) MathUtils.sqrt(array.length);
        byte[][] grid = new byte[n][];

        for (int y = 0; y < n; y++) {
            byte[] row = new byte[n];
            grid[y] = row;
            for (int x = 0; x < n; x++) {
                row[x] = array[n * x + y];
            }
        }

        return grid;
    }
}

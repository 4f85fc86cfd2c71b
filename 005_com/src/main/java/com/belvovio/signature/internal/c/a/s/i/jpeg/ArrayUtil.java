/*
 * Allocates a QuantTable grid and turns a flat byte array into a square byte matrix.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

public class ArrayUtil {

    public static QuantTable[][] createMatrix(int rows, int cols) {
	// Each row is allocated separately, and every cell starts null.
	QuantTable[][] matrix = new QuantTable[rows][];
	for(int i=0; i<rows; ++i) {
	    matrix[i] = new QuantTable[cols];
	}
	return matrix;
    }
    

    // Builds a square matrix from a flat array stored column by column
    public static byte[][] toMatrix(byte[] values) {
	// The side is the truncated square root, so with 5 values dim is 2 and the fifth value is
	// never read.
	int dim = (int)MathUtils.sqrt(values.length);
        byte[][] result = new byte[dim][];
        for(int row=0; row< dim; ++row) {
            result[row] = new byte[dim];
            for(int col=0; col<dim; ++col) {
                // Reading values[col*dim + row] transposes the data: {1,2,3,4} becomes rows {1,3}
                // and {2,4}.
                result[row][col] = values[col*dim + row];
            }
        }
        return result;
    }
}

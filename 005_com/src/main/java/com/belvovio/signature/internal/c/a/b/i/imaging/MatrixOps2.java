/*
 * Returns the normal-equation fit for matrix and values through MatrixOps; the product of the
 * transpose and matrix must be invertible for the result to be meaningful.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

class MatrixOps2 {
    // Least-squares solution: (A^T * A)^-1 * A^T * B
    public static double[][] sandwichProduct(double[][] matrix, double[][] values) {
        double[][] transpose = MatrixOps.transpose(matrix);
        return MatrixOps.multiply(MatrixOps.multiply(MatrixOps.invert(MatrixOps.multiply(transpose, matrix)), transpose), values);
    }
}

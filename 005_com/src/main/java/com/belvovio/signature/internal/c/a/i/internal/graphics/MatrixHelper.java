/*
 * Keeps one shared static PathPointFilter instance and an exact test of whether a matrix equals
 * the identity transform.
 */
package com.belvovio.signature.internal.c.a.i.internal.graphics;

import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.c.a.i.internal.paths.PathPointFilter;

public class MatrixHelper {
    public static final PathPointFilter lockObject = new PathPointFilter();

    /**
     * Compares with ==, so any rounding drift gives false.
     */
    public static boolean isIdentity(Matrix matrix) {
        return (matrix.getM11() == 1 && matrix.getM12() == 0 &&
                matrix.getM21() == 0 && matrix.getM22() == 1 &&
                matrix.getM31() == 0 && matrix.getM32() == 0);
    }
}

/*
 * Copies the six elements of a drawing Matrix into a TransformMatrix.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplusconvert;

import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.common.lib.imaging.internal.graphics.TransformMatrix;

/**
 * Converter Matrix to TransformMatrix
 */
public class MatrixConverter {
    public static TransformMatrix toMatrix(Matrix matrix) {
        // Elements are passed row by row: M11, M12, M21, M22, M31, M32.
        return new TransformMatrix(matrix.getM11(), matrix.getM12(), matrix.getM21(), matrix.getM22(), matrix.getM31(), matrix.getM32());
    }
}

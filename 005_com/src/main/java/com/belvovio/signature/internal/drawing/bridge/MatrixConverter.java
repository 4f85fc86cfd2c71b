/*
 * Copies the six elements of a Matrix into a new PathPointFilter in the order M11, M12, M21, M22,
 * M31, M32, and returns null for a null matrix.
 */
package com.belvovio.signature.internal.drawing.bridge;

import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.drawing.internal.drawing2d.PathPointFilter;

public class MatrixConverter
{
    public static PathPointFilter convert(Matrix matrix)
    {
        PathPointFilter result = null;
        if (matrix != null)
        {
            result = new PathPointFilter(matrix.getM11(), matrix.getM12(), matrix.getM21(),
                    matrix.getM22(), matrix.getM31(), matrix.getM32());
        }
        return result;
    }
}

/*
 * Wraps the matrix array of a drawing-layer ColorMatrix in a ColorMatrixData for the imaging
 * layer; a null matrix yields null rather than an empty matrix.
 */
package com.belvovio.signature.internal.extensions;

import com.belvovio.signature.internal.drawing.ColorMatrix;
import com.belvovio.signature.internal.core.api.imaging.internal.imageattributes.ColorMatrixData;

public class ColorMatrixConverter
{
    public static ColorMatrixData createMatrix(ColorMatrix matrix)
    {
        ColorMatrixData result = null;
        if (matrix != null)
        {
            result = new ColorMatrixData(matrix.getMatrix());
        }
        return result;
    }

}

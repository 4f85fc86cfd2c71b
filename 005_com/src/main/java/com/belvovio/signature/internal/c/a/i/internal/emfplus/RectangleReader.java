/*
 * Reads six floats in stream order and passes them in that order to the Matrix constructor;
 * BrushPayloadReader uses the result as a brush transform.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;

public class RectangleReader {

    public static Matrix readRectangle(BinaryReader reader) {
        return new Matrix(
                reader.readFloat(),
                reader.readFloat(),
                reader.readFloat(),
                reader.readFloat(),
                reader.readFloat(),
                reader.readFloat()
        );
    }
}

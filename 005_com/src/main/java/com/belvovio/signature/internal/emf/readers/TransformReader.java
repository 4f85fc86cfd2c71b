/*
 * Builds a Matrix from six consecutive 32-bit floats; Java evaluates constructor arguments left to
 * right, so the stream order matches the parameter order exactly.
 */
package com.belvovio.signature.internal.emf.readers;

import com.belvovio.signature.internal.bundled.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.drawing.Matrix;

public class TransformReader {

    public static Matrix readTransform(BinaryReader binaryReader) {
        return new Matrix(binaryReader.readSingle(),
                binaryReader.readSingle(),
                binaryReader.readSingle(),
                binaryReader.readSingle(),
                binaryReader.readSingle(),
                binaryReader.readSingle());
    }
}

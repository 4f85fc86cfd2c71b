/*
 * Reads a TransformMatrix as six consecutive floats in the order M11, M12, M21, M22, Dx, Dy. The
 * pen, brush, matrix-record and image-transform parsers all call it for their matrix fields, and
 * it holds no state between calls.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.TransformMatrix;
import com.belvovio.signature.internal.io.file.BinaryReader;

/**
 * Factory for parsing a transform matrix from a binary stream.
 */
public class DefaultStateFactory extends RecordParser {

    /**
     * Parses data from a BinaryReader and constructs a GraphicsElement representing a TransformMatrix.
     * 
     * @param reader the BinaryReader containing the data to parse
     * @return a GraphicsElement initialized with data from the BinaryReader
     */
    public GraphicsElement parse(BinaryReader reader) {
        TransformMatrix matrix = new TransformMatrix();
        
        // The read order is the stored order; swapping the M12 and M21 calls would transpose those
        // two entries in every matrix parsed.
        matrix.setM11(reader.readSingle());
        matrix.setM12(reader.readSingle());
        matrix.setM21(reader.readSingle());
        matrix.setM22(reader.readSingle());
        matrix.setDx(reader.readSingle());
        matrix.setDy(reader.readSingle());
        
        return matrix;
    }
}

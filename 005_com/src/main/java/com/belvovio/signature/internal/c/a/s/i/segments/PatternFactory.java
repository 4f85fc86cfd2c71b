/*
 * Reads a BlendColorPattern: an unsigned 32-bit color count, then that many float positions, then
 * that many color operands. The single count governs both arrays.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.BlendColorPattern;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory;
import com.belvovio.signature.internal.c.a.s.i.records.PrimitiveArrays;
import com.belvovio.signature.internal.io.file.BinaryReader;

/**
 * A factory for constructing patterns based on data from a binary reader.
 */
public class PatternFactory extends RecordParser {

    /**
     * Parses binary data from the provided BinaryReader to create a GraphicsElement.
     * 
     * @param reader the BinaryReader containing the binary data to be parsed
     * @return a GraphicsElement containing the parsed data
     */
    public GraphicsElement parse(BinaryReader reader) {
        BlendColorPattern pattern = new BlendColorPattern();
        // The count is stored first and read back through getColorCount for both arrays, so
        // positions and colors are requested with the same length. A count of 3 reads three floats
        // and then three colors, and a count of zero reads neither.
        pattern.setColorCount(reader.readUInt32());
        pattern.setBlendPositions(
                PrimitiveArrays.readFloatsLong(pattern.getColorCount(), reader));
        pattern.setBlendColors(
                OperandFactory.createOperands(pattern.getColorCount(), reader));
        return pattern;
    }
}

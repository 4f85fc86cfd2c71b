/*
 * Reads a CharacterRange as two signed 32-bit values, first and then length. Neither value is
 * checked here, so a negative length is not rejected.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.CharacterRange;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.io.file.BinaryReader;

/**
 * Factory for reading a `CharacterRange` from the provided binary stream.
 */
public class PaletteSegmentFactory extends RecordParser {

    /**
     * Parses the provided binary data and constructs a `CharacterRange` object.
     * 
     * @param reader the binary stream to read from
     * @return a `CharacterRange` object initialized with the parsed data
     */
    public GraphicsElement parse(BinaryReader reader) {
        CharacterRange range = new CharacterRange();
        // first is read before length, so reversing these calls would swap the two fields.
        range.setFirst(reader.readInt32());
        range.setLength(reader.readInt32());
        return range;
    }
}

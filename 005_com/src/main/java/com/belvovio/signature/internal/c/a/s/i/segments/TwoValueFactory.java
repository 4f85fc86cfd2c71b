/*
 * Reads two signed 32-bit values into an IntPair, the first read going to first and the second to
 * second, with no validation. Like the other RecordParser subclasses here, it keeps no state
 * between calls.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.IntPair;
import com.belvovio.signature.internal.io.file.BinaryReader;

/**
 * A factory for parsing a binary stream into an IntPair object.
 */
public class TwoValueFactory extends RecordParser {

    /**
     * Parses the binary data from the provided reader and constructs an IntPair.
     *
     * @param reader The BinaryReader containing the data to be parsed.
     * @return A GraphicsElement representing the parsed IntPair.
     */
    public GraphicsElement parse(BinaryReader reader) {
        IntPair data = new IntPair();
        data.setFirst(reader.readInt32());
        data.setSecond(reader.readInt32());
        return data;
    }
}

/*
 * Reads three signed 32-bit values, in order, into the first, second and third fields of an
 * IntTripleData, with no checks on their values.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.IntTripleData;
import com.belvovio.signature.internal.io.file.BinaryReader;

/**
 * A factory for parsing a sequence of three integer values into an IntTripleData object.
 */
public class TripleFactory extends RecordParser {

    /**
     * Parses the provided binary data and creates an IntTripleData object
     * containing the three integer values read from the stream.
     * 
     * @param reader the BinaryReader containing the data to be parsed
     * @return an IntTripleData object populated with the parsed values
     */
    public GraphicsElement parse(BinaryReader reader) {
        IntTripleData data = new IntTripleData();
        // Each read advances the stream, so the call order maps stream order onto the fields. The
        // factory holds no state and can be reused.
        data.setFirst(reader.readInt32());
        data.setSecond(reader.readInt32());
        data.setThird(reader.readInt32());
        return data;
    }
}

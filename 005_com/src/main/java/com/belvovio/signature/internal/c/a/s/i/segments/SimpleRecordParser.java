/*
 * Reads three signed 32-bit integers, twelve bytes, into an IntTriple.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.IntTriple;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class SimpleRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        IntTriple matrix = new IntTriple();
        // The stream order is the field order; no flag or count changes it.
        matrix.setFirst(reader.readInt32());
        matrix.setSecond(reader.readInt32());
        matrix.setThird(reader.readInt32());

        return matrix;
    }
}

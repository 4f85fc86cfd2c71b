/*
 * Reads a compound line: an int count followed by that many floats, stored as the line data. The
 * count goes to ArrayReader as read, with no check of its own.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.fileformats.emf.emfplus.objects.CompoundLine;
import com.belvovio.signature.internal.c.a.i.internal.io.BinaryReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ArrayReader;

public class CompoundLineReader {

    public static CompoundLine readCompoundLine(BinaryReader reader) {
        CompoundLine compoundLine = new CompoundLine();

        int compoundLineCount = reader.readInt();
        compoundLine.setCompoundLineData(ArrayReader.readFloatArray(compoundLineCount, reader));

        return compoundLine;
    }
}

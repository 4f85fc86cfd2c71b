/*
 * Reads a compound line block: it skips a leading 32-bit head value, then reads a path through
 * PathRecordReader into a new CompoundLineObject.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.CompoundLineObject;

/**
 * Parser of compound line object.
 */
public class CompoundLineParser {
    public static CompoundLineObject readCompoundLine(BinaryReader reader) {
        CompoundLineObject compoundLine = new CompoundLineObject();
        /*Head*/ reader.readInt();
        compoundLine.setPath(PathRecordReader.readPath(reader));
        return compoundLine;
    }
}

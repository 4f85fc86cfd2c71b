/*
 * Reads two consecutive floats, x then y, into a PositionRecord and consumes nothing else from the
 * reader.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.PositionRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class PositionRecordReader {
    public static PositionRecord read(BinaryReader reader) {
        PositionRecord positionRecord = new PositionRecord();

        positionRecord.setPositionX(reader.readFloat());
        positionRecord.setPositionY(reader.readFloat());

        return positionRecord;
    }
}

/*
 * Reads a StyleRecord as a fixed sequence of floats and int32 values, followed by two float points
 * converted to points. The field order must match the stream exactly.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.StyleRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;

class StyleRecordReader {
    public static StyleRecord read(BinaryReader reader) {
        StyleRecord style = new StyleRecord();

        style.setOffsetX(reader.readFloat());
        style.setOffsetY(reader.readFloat());
        style.setScale(reader.readFloat());
        // Any positive value enables the style; zero and negative values both disable it.
        style.setEnabled(reader.readInt32() > 0);
        style.setStartIndex(reader.readInt32());
        style.setEndIndex(reader.readInt32());
        style.setCount(reader.readInt32());
        style.setRadius(reader.readFloat());
        style.setAngle(reader.readFloat());
        style.copyStartPointTo(EmfPlusPointFReader.readPointF(reader).toPoint());
        style.copyEndPointTo(EmfPlusPointFReader.readPointF(reader).toPoint());

        return style;
    }
}

/*
 * Reads three signed 32-bit integers, in red, green, blue order, into a ColorValue.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.ColorValue;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class MatrixRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        ColorValue values = new ColorValue();
        // The read order fixes the channel mapping, so reordering these calls would swap channels.
        values.setRed(reader.readInt32());
        values.setGreen(reader.readInt32());
        values.setBlue(reader.readInt32());

        return values;
    }
}

/*
 * Reads a signed 32-bit line style and then a path from ListRecordParser into a DashedLineStyle;
 * FlagRecordParser uses it for the right part of a pair.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.DashedLineStyle;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.PathData;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class StreamRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        DashedLineStyle stroke = new DashedLineStyle();
        stroke.setLineStyle(reader.readInt32());
        // The path starts directly after the style word.
        stroke.setPattern((PathData) new ListRecordParser().parse(reader));
        return stroke;
    }
}

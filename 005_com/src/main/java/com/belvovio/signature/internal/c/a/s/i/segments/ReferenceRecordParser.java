/*
 * Reads an unsigned count and then that many floats through PrimitiveArrays.readFloatsLong.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.DashedLineData;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.records.PrimitiveArrays;
import com.belvovio.signature.internal.io.file.BinaryReader;

// Read dashed line data
public class ReferenceRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        DashedLineData parent = new DashedLineData();
        parent.setSize(reader.readUInt32());
        // The dash array length is taken from getSize, so the size has to be stored on the line
        // before.
        parent.setDashes(PrimitiveArrays.readFloatsLong(parent.getSize(), reader));
        return parent;
    }
}
